/*
 * Shows the details of one same-city delivery order and lets the operator act on it: assign or
 * reassign a courier, mark the order as failed, call the shop or customer, and open navigation or
 * courier-location screens. onCreate loads the credentials from shared preferences and the order
 * id from the launching intent, wires the views in initView, and then calls requestDetail.
 * requestDetail posts the id to the detail endpoint. The single shared callBack parses the JSON
 * into a TongChengDetail, and bindDetail redraws the screen, showing or hiding each section by
 * order status and by which fields are non-empty. Every request carries an integer mark that
 * selects the branch in the callback, and the three loading-dialog fields are the state the
 * request methods share with that callback. Reassignment screens are started for result with
 * request code 0, and a RESULT_OK return reloads the detail.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.takeout.SetOrderFailRequest;
import com.velnora.lewaimai.shop.bean.tongcheng.GoodsData;
import com.velnora.lewaimai.shop.bean.tongcheng.TongChengDetail;
import com.velnora.lewaimai.shop.function.errand.TNavigateActivity;
import com.velnora.lewaimai.shop.function.takeout.CourierLocationActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.PhotoActivity3;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * One activity instance shows one order. Because bindDetail resets the visibility of each section
 * before it decides again, a reload after an operation redraws the same views in place.
 */
public class TongDetailActivity extends BaseActivity {
    /**
     * The id of the order on screen. onCreate takes it from the intent extra "orderId", and
     * requestDetail returns at once while it is null, so no request is sent without an id.
     */
    public String orderId;
    private View rootView;
    private ImageView deliveredImage;
    private TextView failedReasonView;
    private LinearLayout failedReasonLayout;
    private TextView completeTimeView;
    private LinearLayout completeInfoLayout;
    private TextView songdaTimeView;
    private LinearLayout songdaInfoLayout;
    private Button grabButton;
    private LinearLayout huoLayout;
    private LinearLayout pickNameLayout;
    private TextView pickNameView;
    private LinearLayout submitLayout;
    private TextView submitTimeView;
    private TextView qucanTimeView;
    private LinearLayout qucanInfoLayout;
    private TextView courierTimeView;
    private LinearLayout courierInfoLayout;
    private LinearLayout pickInfoLayout;
    private TextView pickTimeView;
    private TextView jiedanTimeView;
    private LinearLayout jiedanLayout2;
    private LinearLayout jiedanLayout1;
    private TextView courierPhoneView;
    private TextView courierNameView;
    private TextView menuView;
    private TextView restaurantNumberView;
    private TextView orderStatusView;
    private Dialog reasonDialog;
    private LinearLayout pickStatusLayout;
    private TextView pickStatusView;
    private Button succeedButton;
    private Button failedButton;
    private LinearLayout orderListLayout;
    private View buttonContainer;
    private TextView totalPriceView;
    private TextView priceNameView;
    private TextView shopPhoneView;
    private TextView orderIdView;
    private TextView orderAddressView;
    private TextView customerPhoneView;
    private TextView customerNameView;
    private TextView wantTimeView;
    private TextView shopAddressView;
    private TextView shopNameView;
    private View backView;
    private LinearLayout contentLayout;
    private TextView orderTimeView;
    private View callPhoneView;
    private View shopRouteView;
    private View orderRouteView;
    private View callShopPhoneView;
    private TextView memoView;
    private LinearLayout memoLayout;
    private ImageView fromTypeImage;
    private ImageView cashOnDeliveryImage;
    private LinearLayout remarksImageContainer;
    private LinearLayout remarksImageLayout;
    /**
     * The application-wide preferences from BaseApplication. They supply the username and
     * password, the permission flag checked before an order is marked failed, and the keys that
     * some success branches set to true.
     */
    private SharedPreferences preferences;
    /**
     * The username and password are sent with every request built in this activity. onCreate loads
     * both with an empty-string default, so a missing login still produces a request and not a
     * null parameter.
     */
    private String userName;
    private String password;

    private Gson gson;
    private DecimalFormat priceFormat;

    /**
     * The most recent parsed detail response, replaced on each MARK_DETAIL success. The click
     * handlers for assignment, reassignment and courier location read ids and coordinates from
     * detail.data.
     */
    private TongChengDetail detail;
    /**
     * Set at the start of bindDetail. The two route buttons check it for null to tell whether a
     * detail response has arrived and bound yet.
     */
    private TongChengDetail.TongchengDetailInfo detailInfo;


    /**
     * Marks passed to OkhttpUtils with each request. Each mark comes back as the int argument of
     * the callback and picks the branch in requestSuccess, so every mark in use must be distinct.
     */
    private static final int MARK_DETAIL = 1;//详情
    private static final int MARK_OPERATE_DONE = 2;//操作
    private static final int MARK_FAIL_ORDER = 3;//设置失败订单
    private static final int MARK_TRANSFER_DONE = 44;//转单
    private static final int MARK_OPERATE_REFRESH = 4;
    private static final int MARK_RECEIVE_REFRESH = 6;
    private static final int MARK_GRAB_DONE = 55;//抢单
    private static final int MARK_PICKUP_GOODS = 5;//取货
    private static final int MARK_CONFIRM_RECEIPT = 7;//确认收到


    private TextView upstairsNameView;
    private TextView upstairsSubmitTimeView;
    private TextView upstairsBindTimeView;
    private LinearLayout upstairsNameLayout;
    private LinearLayout upstairsSubmitLayout;
    private LinearLayout bindTimeLayout;
    private LinearLayout unusualImagesLayout;
    private ImageView unusualImage1;
    private ImageView unusualImage2;
    private ImageView unusualImage3;
    private LinearLayout upstairsInfoLayout;
    private LinearLayout receiveCodeLayout;
    private TextView receiveCodeView;
    private ImageView upstairsImage;
    private TextView exceptionTimeView;
    private TextView exceptionAccountView;
    private TextView exceptionInfoView;
    private LinearLayout exceptionLayout;
    private LinearLayout deliveredImageLayout;
    private LinearLayout yuncanLayout;
    /**
     * Starts from the intent extra "order_type". The confirm-receipt success branch sets it to "1"
     * before it reloads.
     */
    private String orderType;




    /**
     * One callback serves every request in this activity. Success branches dismiss only the
     * loading dialog of their own request. Every failure path dismisses all three, because a
     * spinner left showing would block the screen.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
        }

        // Network or transport error. Every loading dialog that is showing is dismissed, whatever
        // the mark, and any exception thrown while dismissing is swallowed. No message is shown to
        // the user.
        @Override
        public void onRequestError(Call call, int i, Exception e) {
            try {
                if (loadingDetailDialog != null && loadingDetailDialog.isShowing()) {
                    loadingDetailDialog.dismiss();
                }
                if (loadingActionDialog != null && loadingActionDialog.isShowing()) {
                    loadingActionDialog.dismiss();
                }
                if (loadingFailDialog != null && loadingFailDialog.isShowing()) {
                    loadingFailDialog.dismiss();
                }
            } catch (Exception e1) {

            }
        }

        // The server answered but reported failure. This is handled like a transport error: the
        // loading dialogs are closed and nothing else changes on screen.
        @Override
        public void requestFailed(JSONObject jsonObject, int i) {
            try {
                if (loadingDetailDialog != null && loadingDetailDialog.isShowing()) {
                    loadingDetailDialog.dismiss();
                }
                if (loadingActionDialog != null && loadingActionDialog.isShowing()) {
                    loadingActionDialog.dismiss();
                }
                if (loadingFailDialog != null && loadingFailDialog.isShowing()) {
                    loadingFailDialog.dismiss();
                }
            } catch (Exception e1) {

            }
        }

        // The credentials were rejected. After the dialogs are closed, the login screen is started
        // on top of this activity, which stays on the back stack below it.
        @Override
        public void requestPassWordError(int i) {
            try {
                if (loadingDetailDialog != null && loadingDetailDialog.isShowing()) {
                    loadingDetailDialog.dismiss();
                }
                if (loadingActionDialog != null && loadingActionDialog.isShowing()) {
                    loadingActionDialog.dismiss();
                }
                if (loadingFailDialog != null && loadingFailDialog.isShowing()) {
                    loadingFailDialog.dismiss();
                }
            } catch (Exception e1) {

            }
            startActivity(new Intent(TongDetailActivity.this, LoginActivity.class));
        }

        // Dispatches on the mark that was sent with the request. Marks that match no case fall
        // through and leave the screen unchanged.
        @Override
        public void requestSuccess(JSONObject jsonObject, int i) {
            switch (i) {
                case MARK_DETAIL://详情
                    try {
                        if (loadingDetailDialog != null && loadingDetailDialog.isShowing()) {
                            loadingDetailDialog.dismiss();
                        }
                    } catch (Exception e1) {

                    }
                    // Gson maps the whole response object onto TongChengDetail. A null result
                    // stops here, so bindDetail always receives a non-null detail, although its
                    // data field can still be null.
                    detail = gson.fromJson(jsonObject.toString(), TongChengDetail.class);
                    if (detail == null) return;
                    bindDetail();
                    break;
                case MARK_OPERATE_DONE:
                    try {
                        if (loadingActionDialog != null && loadingActionDialog.isShowing()) {
                            loadingActionDialog.dismiss();
                        }
                    } catch (Exception e1) {

                    }
                    // After a successful operation, RESULT_OK goes back to the starting activity
                    // and this screen closes, so the caller gets a result and not a stale detail
                    // view.
                    UIUtils.showToastSafe("操作成功！");
                    setResult(RESULT_OK);
                    finish();
                    break;
                // Reply to requestFailOrder. Its loading dialog is closed, then the screen closes
                // with RESULT_OK in the same way as a generic operation.
                case MARK_FAIL_ORDER://订单失败
                    try {
                        if (loadingFailDialog != null && loadingFailDialog.isShowing()) {
                            loadingFailDialog.dismiss();
                        }
                    } catch (Exception e1) {

                    }
                    UIUtils.showToastSafe("操作成功！");
                    setResult(RESULT_OK);
                    finish();
                    break;
                case MARK_OPERATE_REFRESH:
                    if (loadingFailDialog != null && loadingFailDialog.isShowing()) {
                        loadingFailDialog.dismiss();
                    }
                    UIUtils.showToastSafe("操作成功！");
                    // Two boolean keys are set in the shared preferences before the screen closes.
                    // This activity never reads them itself; they stay set for whatever code reads
                    // those keys.
                    preferences.edit().putBoolean("TakeOutorderFArefresh", true).apply();
                    preferences.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    finish();
                    break;
                // Only one of the two keys is set here, and the screen stays open. requestDetail
                // then shows a new loading dialog and reloads the order in place.
                case MARK_RECEIVE_REFRESH://刷新
                    UIUtils.showToastSafe("操作成功！");
                    preferences.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    requestDetail();
                    break;

                case MARK_CONFIRM_RECEIPT://确认收到
                    UIUtils.showToastSafe("确认收到！");
                    // orderType becomes "1" before the reload, so code that reads the field
                    // afterwards sees the confirmed state.
                    orderType = "1";
                    requestDetail();
                    break;

                case MARK_PICKUP_GOODS: //已取货
                    UIUtils.showToastSafe("取货成功！");
                    requestDetail();
                    break;
                // After a transfer succeeds, the refresh key is set and the activity leaves
                // through the normal back path instead of reloading.
                case MARK_TRANSFER_DONE://转单
                    UIUtils.showToastSafe("转单操作成功！");
                    preferences.edit().putBoolean("TakeOutorderHBrefresh", true).apply();
                    onBackPressed();
                    break;
                // A successful grab reloads the detail so the new courier and status appear.
                case MARK_GRAB_DONE:   //抢单
                    UIUtils.showToastSafe("抢单成功！");
                    requestDetail();
                    break;
            }
        }

        // The response could not be parsed as JSON. As with the other failure paths, all loading
        // dialogs are closed so the user can keep using the screen.
        @Override
        public void requstJsonError(Object o, int i, Exception e) {
            try {
                if (loadingDetailDialog != null && loadingDetailDialog.isShowing()) {
                    loadingDetailDialog.dismiss();
                }
                if (loadingActionDialog != null && loadingActionDialog.isShowing()) {
                    loadingActionDialog.dismiss();
                }
                if (loadingFailDialog != null && loadingFailDialog.isShowing()) {
                    loadingFailDialog.dismiss();
                }
            } catch (Exception e1) {

            }
        }
    };
    private String imageBaseUrl = "http://img.cdn.example";
    private DateFormat dateFormatDefault = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Opens a bottom sheet that shows the number to call, with a cancel option. The label shows
     * the number with its extension separator rewritten, but the confirm tap passes the untouched
     * phone to callNumber, which does the same rewrite itself. phone must be non-null; both
     * callers pass trimmed TextView text.
     */
    private void showCallDialog(final String phone) {
        View view = View.inflate(this, R.layout.dialog_call_phone2, null);
        final Dialog dialog = DialogUtils.BottonDialog(this, view);
        String dialNumber = "";
        // Only the first separator type found is rewritten, checked in the order underscore,
        // comma, "转". For example "0571-8888_12" becomes "0571-8888,,12", while "8888_1,2" becomes
        // "8888,,1,2" because the comma branch is never reached.
        if (phone.contains("_")) {
            dialNumber = phone.replace("_", ",,");
        } else if (phone.contains(",")) {
            dialNumber = phone.replace(",", ",,");
        } else if (phone.contains("转")) {
            dialNumber = phone.replace("转", ",,");
        } else {
            dialNumber = phone;
        }


        ((TextView) view.findViewById(R.id.tv_phone)).setText("呼叫 " + dialNumber);
        // The dialog is dismissed before the dialer opens, so it is not left showing when the user
        // returns to this screen.
        view.findViewById(R.id.tv_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                callNumber(phone);
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    /**
     * Opens the system dialer with the number filled in. ACTION_DIAL does not place the call, so
     * no call permission is needed. An empty or null number shows a toast and stops.
     */
    private void callNumber(String phone) {
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("当前号码为空了");
            return;
        }
        // Each comma is a dial pause, so after this rewrite an extension such as
        // "13800000000,8021" becomes "13800000000,,8021" and is dialled after two pauses. The
        // replacement order matches showCallDialog, so the label and the dialled number agree.
        if (phone.contains("_")) {
            phone = phone.replace("_", ",,");
        } else if (phone.contains(",")) {
            phone = phone.replace(",", ",,");
        } else if (phone.contains("转")) {
            phone = phone.replace("转", ",,");
        }
        // The number is added to the tel: URI without encoding, so any other characters in it are
        // handed to Uri.parse exactly as they appear.
        Uri data = Uri.parse("tel:" + phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, data);
        startActivity(intent);
    }

    private void loadCredentials() {
        if (TextUtils.isEmpty(password)) {
            preferences = BaseApplication.getSharedPrefs();
            userName = preferences.getString("username", null);
            password = preferences.getString("password", null);
        }
    }

    /**
     * Each field holds the spinner of one kind of request: detail, generic operation and
     * fail-order. They are fields so the shared callback can dismiss the right one. Each request
     * makes a new dialog and overwrites the field.
     */
    private LoadingDialog loadingDetailDialog;
    private LoadingDialog loadingActionDialog;
    private LoadingDialog loadingFailDialog;
    /**
     * Sends the detail request for orderId and returns at once; the result arrives in callBack
     * under MARK_DETAIL. The spinner is skipped while the activity is finishing, because a dialog
     * cannot be shown on a closing window, but the request is still sent. Exceptions are
     * swallowed.
     */
    private void requestDetail() {
        try {
            if (orderId == null) return;
            if (!isFinishing()) {
                loadingDetailDialog = new LoadingDialog(this, "正在加载，请稍等...");
                loadingDetailDialog.show();
            }
            String url = HttpUrl.Tongcheng_detail;
            // NormalIDRequest builds the parameter map from the credentials, the endpoint and the
            // order id. Changing the endpoint means passing the new url both here and to the
            // executor, because both take it.
            HashMap<String, String> param = NormalIDRequest.NormalIDRequest(userName, password, url, orderId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, param, url, callBack, MARK_DETAIL, this);
        } catch (final Exception e1) {

        }
    }

    /**
     * The reason field of the current fail dialog. It is replaced each time the dialog is built,
     * so the confirm listener always reads the field of the dialog that is open.
     */
    private EditText reasonEdit;

    /**
     * Asks for a failure reason and sends it. Confirm accepts only a non-empty reason after
     * trimming, so input made only of spaces shows the prompt toast and keeps the dialog open. A
     * valid reason starts requestFailOrder before the dialog is cancelled.
     */
    public void showFailReasonDialog() {

        View view = UIUtils.inflate(R.layout.dialog_show_reason);
        reasonDialog = DialogUtils.centerDialog(this, view);
        Button cancel = (Button) view.findViewById(R.id.bt_cancel);
        Button confirm = (Button) view.findViewById(R.id.bt_confirm);
        reasonEdit = (EditText) view.findViewById(R.id.et_reason);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String reason = reasonEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(reason)) {
                    requestFailOrder(reason);
                    reasonDialog.cancel();
                } else {
                    UIUtils.showToastSafe("请填写订单失败的原因！");
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reasonDialog.dismiss();
            }
        });
        reasonDialog.show();
    }


    /**
     * Sends the fail-order request with the typed reason and an empty final argument, under
     * MARK_FAIL_ORDER. On success the callback closes this screen with RESULT_OK. On failure it
     * only dismisses this spinner, and the order stays on screen.
     */
    private void requestFailOrder(String reason) {
        try {
            loadingFailDialog = new LoadingDialog(this, "正在设置，请稍等…");
            loadingFailDialog.show();
            String url = HttpUrl.Tongcheng_fail;
            HashMap<String, String> param = SetOrderFailRequest.SetOrderFailRequest2(userName, password, url, orderId, reason,"");
            OkhttpUtils.getInstance().excuteOnUiThread(10, param, url, callBack, MARK_FAIL_ORDER, this);
        } catch (final Exception e1) {

        }
    }






    /**
     * Redraws every section from detail.data. Many sections are first hidden or cleared and then
     * shown only when their data is present, which keeps a reload from leaving stale rows or
     * sections from an earlier response. Later blocks can override the visibility that an earlier
     * status block chose.
     */
    private void bindDetail() {
        detailInfo = detail.data;
        // When the response has no data object, nothing is redrawn and the previous content stays
        // on screen.
        if (detailInfo == null) return;

        if (detailInfo.order_date != null) orderTimeView.setText(detailInfo.order_date);

        // The proof-of-delivery image section is hidden by default and shown only when
        // delivered_img is non-empty.
        deliveredImageLayout.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(detail.data.delivered_img)){
            deliveredImageLayout.setVisibility(View.VISIBLE);
            // A value that contains "http" is treated as a full URL. Any other value is treated as
            // a path and appended to imageBaseUrl; for example "/p/1.jpg" becomes imageBaseUrl +
            // "/p/1.jpg". The click handler applies the same rule so that the viewer opens the
            // same address.
            if (detail.data.delivered_img.contains("http")) {
                String url = detail.data.delivered_img;
                com.squareup.picasso.Picasso.with(TongDetailActivity.this).load(url).into(deliveredImage);
            } else {
                String url = imageBaseUrl + detail.data.delivered_img;
                com.squareup.picasso.Picasso.with(TongDetailActivity.this).load(url).into(deliveredImage);
            }
            // The viewer receives a JSON array holding this single URL and starts at index 0.
            deliveredImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String img = "";
                    if (detail.data.delivered_img.contains("http")) {
                        img = detail.data.delivered_img;
                    }else{
                        img = imageBaseUrl + detail.data.delivered_img;
                    }

                    ArrayList imgArr = new ArrayList<>();
                    imgArr.add(img);
                    Intent intent = new Intent(TongDetailActivity.this, PhotoActivity3.class);
                    intent.putExtra("imgs", new Gson().toJson(imgArr));
                    intent.putExtra("ID", 0);
                    startActivity(intent);
                }
            });

        }

        //商品列表
        ArrayList<GoodsData> goods = new Gson().fromJson(detail.data.order_item, new TypeToken<ArrayList<GoodsData>>() {
        }.getType());
        // The item list is cleared first so that a reload does not add its rows after the old
        // ones.
        orderListLayout.removeAllViews();

        // Collects the distinct non-empty pocket ids in the order they first appear. For example,
        // items with pockets "2", "", "5", "2" give ["2", "5"].
        ArrayList<String> ids = new ArrayList();
        for(int i=0;i<goods.size();i++){
            if(!TextUtils.isEmpty(goods.get(i).pocket_id) && !ids.contains(goods.get(i).pocket_id)){
                ids.add(goods.get(i).pocket_id);
            }
        }
        // With no pocket ids, a single placeholder is added so the count is 1 and the flat list
        // below is used without any pocket header.
        if(ids.size() == 0){
            ids.add("1");
        }
        // With two or more pockets, each pocket gets a header "口袋" plus its id and then its own
        // items. An item with an empty pocket_id is listed under the first pocket only (j == 0).
        // In the example above, the item with no pocket appears under 口袋2.
        if(ids.size() > 1){
            for(int j=0;j<ids.size();j++){
                View pi = UIUtils.inflate(R.layout.item_pocket2);
                TextView pt = (TextView) pi.findViewById(R.id.tv_pocket_name);
                pt.setText("口袋"+ids.get(j));
                orderListLayout.addView(pi);
                for(int i=0;i<goods.size();i++){
                    if(ids.get(j).equals(goods.get(i).pocket_id) || (j == 0 && TextUtils.isEmpty(goods.get(i).pocket_id))){
                        GoodsData data = goods.get(i);
                        View title = View.inflate(this, R.layout.itme_order_detail2, null);
                        TextView titleT = (TextView) title.findViewById(R.id.tv_food_name);
                        titleT.setText(data.name);
                        TextView priceT = (TextView) title.findViewById(R.id.tv_unit);
                        TextView num = (TextView) title.findViewById(R.id.tv_number);

                        // With a price, the unit view shows "12元/份", or "12元" when there is no
                        // unit, and the number view shows "x3". Without a price, the quantity and
                        // unit share the unit view as "x3份" and the number view is hidden.
                        if(!TextUtils.isEmpty(data.price)){
                            if(!TextUtils.isEmpty(data.unit)){
                                priceT.setText(data.price+"元/"+data.unit);
                            }else{
                                priceT.setText(data.price+"元");
                            }
                            num.setText("x" + data.num);
                        }else{
                            priceT.setVisibility(View.VISIBLE);
                            priceT.setText("x" + data.num + data.unit);
                            num.setVisibility(View.GONE);
                        }

                        orderListLayout.addView(title);
                    }
                }
            }
        }else{
            // Exactly one pocket, real or placeholder: all items are listed in order with no
            // header, using the same price and quantity rules as the multi-pocket branch.
            for (int i = 0; i < goods.size(); i++) {
                GoodsData data = goods.get(i);
                View title = View.inflate(this, R.layout.itme_order_detail2, null);
                TextView titleT = (TextView) title.findViewById(R.id.tv_food_name);
                titleT.setText(data.name);
                TextView priceT = (TextView) title.findViewById(R.id.tv_unit);
                TextView num = (TextView) title.findViewById(R.id.tv_number);
                if(!TextUtils.isEmpty(data.price)){
                    if(!TextUtils.isEmpty(data.unit)){
                        priceT.setText(data.price+"元/"+data.unit);
                    }else{
                        priceT.setText(data.price+"元");
                    }
                    num.setText("x" + data.num);
                }else{
                    priceT.setVisibility(View.VISIBLE);
                    priceT.setText("x" + data.num + data.unit);
                    num.setVisibility(View.GONE);
                }


                orderListLayout.addView(title);
            }
        }

        shopNameView.setText(detail.data.shop_name);
        shopAddressView.setText(detail.data.shop_address);
        customerNameView.setText(detail.data.customer_name);
        wantTimeView.setText(detail.data.delivery_time);

        // When an extension exists, it is appended after a comma to both the phone view and the
        // name line. The call_phone click reads this view, so callNumber turns the comma into a
        // two-pause extension.
        if(TextUtils.isEmpty(detail.data.customer_phone_ext)){
            customerPhoneView.setText(detail.data.customer_phone);
            customerNameView.setText(detail.data.customer_name+" "+detail.data.customer_phone);
        }else{
            customerPhoneView.setText(detail.data.customer_phone+","+detail.data.customer_phone_ext);
            customerNameView.setText(detail.data.customer_name+" "+detail.data.customer_phone +","+detail.data.customer_phone_ext);
        }

        orderAddressView.setText(detail.data.address);
        orderIdView.setText(detail.data.order_num);

        // A pay_type containing "货到付款" (cash on delivery) sets the label to "应收金额", meaning amount
        // to collect, shows the total in opaque red and shows the cash-on-delivery icon. Any other
        // non-empty value sets the label to "订单金额", meaning order amount, in dark grey with the
        // completed icon. An empty value hides both the row and the icon.
        if(!TextUtils.isEmpty(detail.data.pay_type)){
            if(detail.data.pay_type.contains("货到付款")){
                huoLayout.setVisibility(View.VISIBLE);
                cashOnDeliveryImage.setVisibility(View.VISIBLE);
                priceNameView.setText("应收金额");
                totalPriceView.setTextColor(0xFFFF0000);
                cashOnDeliveryImage.setImageResource(R.mipmap.icon_huodaofukuan);
            }else{
                huoLayout.setVisibility(View.VISIBLE);
                priceNameView.setText("订单金额");
                cashOnDeliveryImage.setVisibility(View.VISIBLE);
                cashOnDeliveryImage.setImageResource(R.mipmap.yiwancheng);
                totalPriceView.setTextColor(0xFF333333);
            }
        }else{
            huoLayout.setVisibility(View.GONE);
            cashOnDeliveryImage.setVisibility(View.GONE);
        }


        shopPhoneView.setText(detail.data.shop_phone);
        // The total is shown as sent by the server with a "¥" prefix. The value is not
        // reformatted, so the number of decimals depends on the response.
        totalPriceView.setText("¥" + detail.data.total_price);
        courierNameView.setText(detail.data.courier_name);
        courierPhoneView.setText(detail.data.courier_phone);

        jiedanTimeView.setText(detail.data.order_date);

        // The pickup row is first set from whether pickup_time is present. The status block below
        // then shows or hides the same layout again for each status it knows.
        pickInfoLayout.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(detail.data.pickup_time)){
            pickInfoLayout.setVisibility(View.VISIBLE);
            pickTimeView.setText(detail.data.pickup_time);
        }

        // from_type selects the source logo: "1", "2" and "8" each have their own icon, and "0",
        // "3" and "4" share the timepicker icon. Any other value hides the logo view.
        if (detail.data.from_type.equals("1")) {
            fromTypeImage.setImageResource(R.mipmap.logo_meituan_big_new);
        } else if (detail.data.from_type.equals("2")) {
            fromTypeImage.setImageResource(R.mipmap.logo_eleme_big_new);
        } else if (detail.data.from_type.equals("0") || detail.data.from_type.equals("3") || detail.data.from_type.equals("4")) {
            fromTypeImage.setImageResource(R.mipmap.timepicker);
        }else if (detail.data.from_type.equals("8")) {
            fromTypeImage.setImageResource(R.mipmap.dy);
        } else {
            fromTypeImage.setVisibility(View.GONE);
        }

        // The restaurant's sequence number is shown as "#12". When it is missing the text is
        // cleared, so a reload cannot keep an old number.
        if (!TextUtils.isEmpty(detail.data.restaurant_number)) {
            restaurantNumberView.setText("#" + detail.data.restaurant_number);
        } else {
            restaurantNumberView.setText("");
        }



        // Resets the sections that the status switch turns on one at a time: the grab button, the
        // delivered row and the action buttons.
        grabButton.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        songdaInfoLayout.setVisibility(View.GONE);
        buttonContainer.setVisibility(View.GONE);
        // The status code picks the label and the courier and pickup rows. "3" shows 待分配 (awaiting
        // assignment) and is the only status that shows the assign and fail buttons. "4" to "7"
        // show 配送中 (in delivery), "8" shows 已完成 (completed), "9" shows 失败 (failed), "10" and "11"
        // show 已取消 (cancelled), and "12" shows 已交付 (handed over). Any other code leaves the
        // earlier label.
        if(detail.data.orderstatus.equals("3")){
            orderStatusView.setText("待分配");
            buttonContainer.setVisibility(View.VISIBLE);
            jiedanLayout1.setVisibility(View.GONE);
            jiedanLayout2.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.GONE);
        }else if(detail.data.orderstatus.equals("4")){
            orderStatusView.setText("配送中");
            jiedanLayout1.setVisibility(View.VISIBLE);
            jiedanLayout2.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.GONE);
        }else if(detail.data.orderstatus.equals("5")){
            orderStatusView.setText("配送中");
            jiedanLayout1.setVisibility(View.VISIBLE);
            jiedanLayout2.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.GONE);
        }else if(detail.data.orderstatus.equals("6")){
            orderStatusView.setText("配送中");
            jiedanLayout1.setVisibility(View.VISIBLE);
            jiedanLayout2.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.VISIBLE);
        }else if(detail.data.orderstatus.equals("7")){
            orderStatusView.setText("配送中");
            jiedanLayout1.setVisibility(View.VISIBLE);
            jiedanLayout2.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.VISIBLE);
        }else if(detail.data.orderstatus.equals("8")){
            orderStatusView.setText("已完成");

            // This delivered row is shown here for status "8", but the delivered-time block
            // further down hides it again and decides only from delivered_time.
            songdaInfoLayout.setVisibility(View.VISIBLE);
            songdaTimeView.setText(detail.data.complete_date);

            jiedanLayout1.setVisibility(View.VISIBLE);
            jiedanLayout2.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.VISIBLE);
        }else if(detail.data.orderstatus.equals("9")){
            orderStatusView.setText("失败");

            jiedanLayout1.setVisibility(View.GONE);
            jiedanLayout2.setVisibility(View.GONE);
            pickInfoLayout.setVisibility(View.GONE);
            if(TextUtils.isEmpty(detail.data.failed_reason)){
                failedReasonLayout.setVisibility(View.GONE);
            }else{
                failedReasonLayout.setVisibility(View.VISIBLE);
                failedReasonView.setText(detail.data.failed_reason);
            }
        }else if(detail.data.orderstatus.equals("10")){
            orderStatusView.setText("已取消");

            jiedanLayout1.setVisibility(View.GONE);
            jiedanLayout2.setVisibility(View.GONE);
            pickInfoLayout.setVisibility(View.GONE);
            if(TextUtils.isEmpty(detail.data.failed_reason)){
                failedReasonLayout.setVisibility(View.GONE);
            }else{
                failedReasonLayout.setVisibility(View.VISIBLE);
                failedReasonView.setText(detail.data.failed_reason);
            }

        }else if(detail.data.orderstatus.equals("11")){
            orderStatusView.setText("已取消");

            jiedanLayout1.setVisibility(View.GONE);
            jiedanLayout2.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.GONE);
            if(TextUtils.isEmpty(detail.data.failed_reason)){
                failedReasonLayout.setVisibility(View.GONE);
            }else{
                failedReasonLayout.setVisibility(View.VISIBLE);
                failedReasonView.setText(detail.data.failed_reason);
            }
        }else if(detail.data.orderstatus.equals("12")){
            orderStatusView.setText("已交付");

            jiedanLayout1.setVisibility(View.VISIBLE);
            jiedanLayout2.setVisibility(View.VISIBLE);
            pickInfoLayout.setVisibility(View.VISIBLE);
        }

        // While the order is in delivery with status "4", "5" or "6", the grab button is shown. A
        // transfer_status of "1" makes it grey, disables it with the text "转单求助中" (transfer help
        // pending), and also replaces the status label. Otherwise it is green and enabled as
        // "重新分配" (reassign), and a tap opens the reassignment screen.
        if(detail.data.orderstatus.equals("4") || detail.data.orderstatus.equals("5") || detail.data.orderstatus.equals("6")){
            if(detail.data.transfer_status.equals("1")){
                grabButton.setText("转单求助中");
                orderStatusView.setText("转单求助中");
                grabButton.setBackgroundColor(0xFFaaaaaa);
                grabButton.setEnabled(false);
                grabButton.setVisibility(View.VISIBLE);
            }else{
                grabButton.setText("重新分配");
                grabButton.setBackgroundColor(0xFF4CAF50);
                grabButton.setEnabled(true);
                grabButton.setVisibility(View.VISIBLE);
            }
        }

        // The delivered and completed rows are decided here only by whether their timestamps are
        // present, which overrides what the status block chose for the delivered row.
        songdaInfoLayout.setVisibility(View.GONE);
        completeInfoLayout.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(detail.data.delivered_time)){
            songdaInfoLayout.setVisibility(View.VISIBLE);
            songdaTimeView.setText(detail.data.delivered_time);
        }

        if(!TextUtils.isEmpty(detail.data.complete_date)){
            completeInfoLayout.setVisibility(View.VISIBLE);
            completeTimeView.setText(detail.data.complete_date);
        }


        // The first courier row is shown whenever a courier name or phone exists, whatever the
        // status decided. For example, a failed order that has a courier name still shows it.
        if(!TextUtils.isEmpty(detail.data.courier_name) || !TextUtils.isEmpty(detail.data.courier_phone)) {
            jiedanLayout1.setVisibility(View.VISIBLE);
        }else{
            jiedanLayout1.setVisibility(View.GONE);
        }
        // The assignment-time row is cleared as well as hidden, so an old time cannot reappear if
        // a later response shows the row again.
        if(TextUtils.isEmpty(detail.data.courier_time)){
            courierInfoLayout.setVisibility(View.GONE);
            courierTimeView.setText("");
        }else{
            courierInfoLayout.setVisibility(View.VISIBLE);
            courierTimeView.setText(detail.data.courier_time);
        }


        // The pickup submit, pickup-staff and pickup-status rows start hidden. The pickup-operator
        // block and the status "3" block below turn them on.
        submitLayout.setVisibility(View.GONE);
        pickNameLayout.setVisibility(View.GONE);
        pickStatusLayout.setVisibility(View.GONE);
        // The pickup operators are reduced to unique ids, keeping the first entry for each id, and
        // then joined as "name phone;" for each one. For example, entries with ids 7, 7 and 9 give
        // two segments, such as "A 1;B 2;".
        if(detail.data.qucan_operator.size() > 0){
            pickNameLayout.setVisibility(View.VISIBLE);

            // de-duplicate pickup operators by id
            ArrayList<TongChengDetail.QucanOp> qucans = new ArrayList<>();
            for(int i=0; i<detail.data.qucan_operator.size(); i++){
                if(qucans.size() == 0){
                    qucans.add(detail.data.qucan_operator.get(i));
                }else{

                    boolean isHave = false;
                    for(int j=0;j<qucans.size(); j++){
                        if(qucans.get(j).id.equals(detail.data.qucan_operator.get(i).id)){
                            isHave = true;
                            break;
                        }
                    }
                    if(!isHave){
                        qucans.add(detail.data.qucan_operator.get(i));
                    }

                }
            }

            String names = "";
            for(int i=0;i<qucans.size();i++){
                names += qucans.get(i).name+" "+qucans.get(i).phone+";";
            }
            if(!TextUtils.isEmpty(names)){
                pickNameView.setText(names);
            }else{
                pickNameLayout.setVisibility(View.GONE);
            }
        }



        // Only for status "3": pickup state "0" shows 未取餐 (not picked up) and relabels the order
        // 待取餐 (awaiting pickup). "3" sets the same texts but leaves the pick-status row hidden.
        // Any other value counts as picked up, showing the pickup time and, when
        // qucan_deliver_time is present, the hand-over time row.
        if(detail.data.orderstatus.equals("3")){
            if(detail.data.qucan_status.equals("0")){//未取餐

                pickStatusLayout.setVisibility(View.VISIBLE);
                pickStatusView.setText("未取餐");
                orderStatusView.setText("待取餐");
                System.out.println("测试11111：");

                qucanInfoLayout.setVisibility(View.GONE);
            }else if(detail.data.qucan_status.equals("3")){

                pickStatusView.setText("未取餐");
                orderStatusView.setText("待取餐");
                System.out.println("测试11111：");

                qucanInfoLayout.setVisibility(View.GONE);
            }else {//已取餐

                pickStatusLayout.setVisibility(View.VISIBLE);
                pickStatusView.setText("已取餐");

                qucanInfoLayout.setVisibility(View.VISIBLE);
                qucanTimeView.setText(detail.data.qucan_time);

                if(TextUtils.isEmpty(detail.data.qucan_deliver_time)){
                    submitLayout.setVisibility(View.GONE);
                    System.out.println("测试3333：");
                }else{
                    System.out.println("测试2222："+detail.data.qucan_deliver_time);
                    submitLayout.setVisibility(View.VISIBLE);
                    submitTimeView.setText(detail.data.qucan_deliver_time);
                }
            }
        }

        // The memo row is shown only when the memo text is non-empty.
        if(TextUtils.isEmpty(detail.data.memo)){
            memoLayout.setVisibility(View.GONE);
        }else{
            memoLayout.setVisibility(View.VISIBLE);
            memoView.setText(detail.data.memo);

        }


        // The remark images are cleared and hidden first, so a reload with fewer or no images does
        // not keep the old thumbnails.
        remarksImageLayout.setVisibility(View.GONE);
        remarksImageContainer.removeAllViews();
        if (!TextUtils.isEmpty(detail.data.remarks_images)) {
            remarksImageLayout.setVisibility(View.VISIBLE);
            String[] remarks_imgs;
            // The list is split on semicolons if any are present, otherwise on commas, otherwise
            // it is taken as a single entry. For example "a.jpg;b.jpg" gives two images. A mix of
            // both separators splits only on semicolons.
            if (detail.data.remarks_images.contains(";")) {
                remarks_imgs = detail.data.remarks_images.split(";");
            } else if (detail.data.remarks_images.contains(",")) {
                remarks_imgs = detail.data.remarks_images.split(",");
            } else {
                remarks_imgs = new String[]{detail.data.remarks_images};
            }
            final ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.clear();
            ArrayList<ImageView> imageViews = new ArrayList<>();
            // four images per row
            for (int i = 0; i < remarks_imgs.length; i = i + 4) {
                View view = UIUtils.inflate(R.layout.item_beizhu_line);
                LinearLayout lineLayout = (LinearLayout) view.findViewById(R.id.ll_beizhu);
                View line1 = UIUtils.inflate(R.layout.item_beizhu_img);
                ImageView image1 = (ImageView) line1.findViewById(R.id.iv_img);
                lineLayout.addView(line1);
                imageViews.add(image1);
                // Remark image paths always get imageBaseUrl as a prefix, unlike the delivered
                // image, which may already be a full URL.
                imageUrls.add(imageBaseUrl + remarks_imgs[i]);
                if (i + 1 < remarks_imgs.length) {
                    View line2 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView image2 = (ImageView) line2.findViewById(R.id.iv_img);
                    lineLayout.addView(line2);
                    imageViews.add(image2);
                    imageUrls.add(imageBaseUrl + remarks_imgs[i + 1]);
                }

                if (i + 2 < remarks_imgs.length) {
                    View line3 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView image3 = (ImageView) line3.findViewById(R.id.iv_img);
                    lineLayout.addView(line3);
                    imageViews.add(image3);
                    imageUrls.add(imageBaseUrl + remarks_imgs[i + 2]);
                }

                if (i + 3 < remarks_imgs.length) {
                    View line4 = UIUtils.inflate(R.layout.item_beizhu_img);
                    ImageView image4 = (ImageView) line4.findViewById(R.id.iv_img);
                    lineLayout.addView(line4);
                    imageViews.add(image4);
                    imageUrls.add(imageBaseUrl+ remarks_imgs[i + 3]);
                }
                remarksImageContainer.addView(view);
            }


            // Each thumbnail loads its picture and stores its index as the view tag. On click, the
            // viewer receives the full URL list and opens at the tapped index, so swiping shows
            // the other remark images.
            for (int i = 0; i < remarks_imgs.length; i++) {
                com.squareup.picasso.Picasso.with(TongDetailActivity.this).load(imageBaseUrl+remarks_imgs[i]).into(imageViews.get(i));
                imageViews.get(i).setTag(i);
                imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(TongDetailActivity.this, PhotoActivity3.class);
                        intent.putExtra("imgs", new Gson().toJson(imageUrls));
                        intent.putExtra("ID", (int) v.getTag());
                        startActivity(intent);
                    }
                });
            }
        }



        // The pickup-exception section appears only when exception text is present, with its
        // content, reporting account and time. Its image row stays hidden unless the list of
        // exception images is non-empty.
        if (TextUtils.isEmpty(detail.data.qucan_unusual_info)) {
            exceptionLayout.setVisibility(View.GONE);
        } else {
            exceptionLayout.setVisibility(View.VISIBLE);
            exceptionInfoView.setText("上报内容：" + detail.data.qucan_unusual_info);
            exceptionAccountView.setText("上报账号：" + detail.data.unusual_user);
            exceptionTimeView.setText("上报时间：" + detail.data.unusual_date);
            unusualImagesLayout.setVisibility(View.GONE);


            if(detail.data.qucan_unusual_imgs != null ){
                if(detail.data.qucan_unusual_imgs.size()>0){
                    unusualImagesLayout.setVisibility(View.VISIBLE);
                    unusualImage1.setVisibility(View.GONE);
                    unusualImage2.setVisibility(View.GONE);
                    unusualImage3.setVisibility(View.GONE);

                    // There are three fixed slots. A list of one fills the first slot and a list
                    // of two fills the first two. Any longer list fills all three and does not
                    // show entries past the third. These URLs are used as they arrive, with no
                    // base prefix.
                    if (detail.data.qucan_unusual_imgs.size() == 1) {
                        unusualImage1.setVisibility(View.VISIBLE);
                        Picasso.with(TongDetailActivity.this).load(detail.data.qucan_unusual_imgs.get(0)).into(unusualImage1);
                        // Each exception thumbnail opens the viewer with the whole exception list
                        // and its own slot index, 0, 1 or 2.
                        unusualImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(TongDetailActivity.this, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(detail.data.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                    } else if (detail.data.qucan_unusual_imgs.size() == 2) {
                        unusualImage1.setVisibility(View.VISIBLE);
                        Picasso.with(TongDetailActivity.this).load(detail.data.qucan_unusual_imgs.get(0)).into(unusualImage1);
                        unusualImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(TongDetailActivity.this, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(detail.data.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                        unusualImage2.setVisibility(View.VISIBLE);
                        Picasso.with(TongDetailActivity.this).load(detail.data.qucan_unusual_imgs.get(1)).into(unusualImage2);
                        unusualImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(TongDetailActivity.this, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(detail.data.qucan_unusual_imgs));
                                intent.putExtra("ID", 1);
                                startActivity(intent);
                            }
                        });

                    } else {
                        unusualImage1.setVisibility(View.VISIBLE);
                        Picasso.with(TongDetailActivity.this).load(detail.data.qucan_unusual_imgs.get(0)).into(unusualImage1);
                        unusualImage1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(TongDetailActivity.this, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(detail.data.qucan_unusual_imgs));
                                intent.putExtra("ID", 0);
                                startActivity(intent);
                            }
                        });
                        unusualImage2.setVisibility(View.VISIBLE);
                        Picasso.with(TongDetailActivity.this).load(detail.data.qucan_unusual_imgs.get(1)).into(unusualImage2);
                        unusualImage2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(TongDetailActivity.this, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(detail.data.qucan_unusual_imgs));
                                intent.putExtra("ID", 1);
                                startActivity(intent);
                            }
                        });
                        unusualImage3.setVisibility(View.VISIBLE);
                        Picasso.with(TongDetailActivity.this).load(detail.data.qucan_unusual_imgs.get(2)).into(unusualImage3);
                        unusualImage3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(TongDetailActivity.this, PhotoActivity3.class);
                                intent.putExtra("imgs", new Gson().toJson(detail.data.qucan_unusual_imgs));
                                intent.putExtra("ID", 2);
                                startActivity(intent);
                            }
                        });
                    }
                }
            }

        }

        // The upstairs icon is hidden by default and shown only when is_upstairs is exactly "0".
        upstairsImage.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(detail.data.is_upstairs) && detail.data.is_upstairs.equals("0")){
            upstairsImage.setVisibility(View.VISIBLE);
        }
        // The receive code is shown only when the feature flag open_receive_code is "1" and a code
        // is actually present. If either is missing the row stays hidden.
        receiveCodeLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(detail.data.open_receive_code) && detail.data.open_receive_code.equals("1")) {
            if (!TextUtils.isEmpty(detail.data.receive_code)) {
                receiveCodeLayout.setVisibility(View.VISIBLE);
                receiveCodeView.setText(detail.data.receive_code);
            }

        }
        //上楼信息
        if(!TextUtils.isEmpty(detail.data.delivery_upstairs_id)){
            // An upstairs-delivery id turns on the upstairs section. Its submit time, bind time
            // and name rows then each appear only when their own field is non-empty. The name row
            // is shown if either the name or the phone exists.
            upstairsInfoLayout.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(detail.data.delivered_date)){
                upstairsSubmitLayout.setVisibility(View.GONE);
            }else{
                upstairsSubmitLayout.setVisibility(View.VISIBLE);
                upstairsSubmitTimeView.setText(""+detail.data.delivered_date);
            }

            if(TextUtils.isEmpty(detail.data.delivered_qucan_date)){
                bindTimeLayout.setVisibility(View.GONE);
            }else{
                upstairsBindTimeView.setText(""+detail.data.delivered_qucan_date);
                bindTimeLayout.setVisibility(View.VISIBLE);
            }
            if(TextUtils.isEmpty(detail.data.delivery_upstairs_name) && TextUtils.isEmpty(detail.data.delivery_upstairs_phone)){
                upstairsNameLayout.setVisibility(View.GONE);
            }else{
                upstairsNameLayout.setVisibility(View.VISIBLE);
                upstairsNameView.setText(detail.data.delivery_upstairs_name+" "+detail.data.delivery_upstairs_phone);
            }

        }else{
            upstairsInfoLayout.setVisibility(View.GONE);
        }

        //运餐员
        yuncanLayout.setVisibility(View.GONE);
        // Each carrying operator adds rows to the carrier section: one with name and phone and one
        // with the pickup time. A completion-time row is added only when that operator's
        // yuncan_status is "1". The old rows are removed first so that a reload does not duplicate
        // them.
        if(detail.data.yuncan_operator != null && detail.data.yuncan_operator.size() > 0){
            yuncanLayout.removeAllViews();
            for(int i=0;i<detail.data.yuncan_operator.size();i++){

                View view1 = UIUtils.inflate(R.layout.item_detail);
                TextView tv1 = (TextView) view1.findViewById(R.id.tv_name);
                TextView tv2 = (TextView) view1.findViewById(R.id.tv_value);
                tv1.setText("运餐员：");
                tv2.setText(detail.data.yuncan_operator.get(i).account_name+" "+detail.data.yuncan_operator.get(i).account_phone);
                yuncanLayout.addView(view1);

                View view2 = UIUtils.inflate(R.layout.item_detail);
                TextView tv3 = (TextView) view2.findViewById(R.id.tv_name);
                TextView tv4 = (TextView) view2.findViewById(R.id.tv_value);
                tv3.setText("运餐员取餐时间：");
                tv4.setText(detail.data.yuncan_operator.get(i).yuncan_init_date);
                yuncanLayout.addView(view2);


                if(detail.data.yuncan_operator.get(i).yuncan_status.equals("1")){
                    View view3 = UIUtils.inflate(R.layout.item_detail);
                    TextView tv5 = (TextView) view3.findViewById(R.id.tv_name);
                    TextView tv6 = (TextView) view3.findViewById(R.id.tv_value);
                    tv5.setText("运餐员交付时间：");
                    tv6.setText(detail.data.yuncan_operator.get(i).yuncan_complete_date);
                    yuncanLayout.addView(view3);
                }
            }

            yuncanLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void initData() {
        priceFormat = new DecimalFormat("#0.00");
    }

    /**
     * Inflates the layout, keeps a reference to each view, and routes the action views to this
     * activity's onClick. The views looked up through the activity and those looked up through
     * rootView belong to the same hierarchy after setContentView.
     */
    @Override
    public void initView() {
        rootView = View.inflate(this, R.layout.activity_tong_detail, null);
        setContentView(rootView);

        submitLayout = rootView.findViewById(R.id.ll_submit);
        submitTimeView = rootView.findViewById(R.id.submit_time);
        upstairsSubmitLayout = rootView.findViewById(R.id.ll_up_submit);
        upstairsNameLayout = rootView.findViewById(R.id.ll_up_name);
        bindTimeLayout = rootView.findViewById(R.id.ll_bind_time);
        upstairsInfoLayout = rootView.findViewById(R.id.ll_up_info);
        upstairsSubmitTimeView = rootView.findViewById(R.id.up_submit_time);
        upstairsNameView = rootView.findViewById(R.id.up_name);
        upstairsBindTimeView = rootView.findViewById(R.id.up_bind_time);
        yuncanLayout = rootView.findViewById(R.id.ll_yuncan);


        pickStatusLayout = (LinearLayout) rootView.findViewById(R.id.ll_pick_status);
        pickStatusView = (TextView) rootView.findViewById(R.id.pick_status);
        deliveredImageLayout = rootView.findViewById(R.id.ll_songda_img);
        deliveredImage = rootView.findViewById(R.id.iv_songda);

        exceptionLayout = (LinearLayout) findViewById(R.id.ll_exception);
        exceptionInfoView = (TextView) findViewById(R.id.tv_exception_info);
        exceptionAccountView = (TextView) findViewById(R.id.tv_exception_account);
        exceptionTimeView = (TextView) findViewById(R.id.tv_exception_time);

        upstairsImage =  findViewById(R.id.iv_upstairs_use);
        receiveCodeLayout =  findViewById(R.id.ll_receive_code);
        receiveCodeView =  findViewById(R.id.tv_receive_code);
        unusualImagesLayout = findViewById(R.id.ll_e_img);
        unusualImage1 = findViewById(R.id.iv_e1);
        unusualImage2 = findViewById(R.id.iv_e2);
        unusualImage3 = findViewById(R.id.iv_e3);

        memoLayout = (LinearLayout) rootView.findViewById(R.id.ll_memo);
        memoView = (TextView) rootView.findViewById(R.id.tv_memo);
        remarksImageLayout = (LinearLayout) rootView.findViewById(R.id.ll_bei_img);
        remarksImageContainer = (LinearLayout) rootView.findViewById(R.id.ll_beizhu_img);
        cashOnDeliveryImage = (ImageView) rootView.findViewById(R.id.cashondelivery);


        contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_content);
        orderTimeView = (TextView) rootView.findViewById(R.id.tv_time);
        wantTimeView = (TextView) rootView.findViewById(R.id.tv_want_time);
        shopNameView = (TextView) rootView.findViewById(R.id.shop_name);
        shopAddressView = (TextView) rootView.findViewById(R.id.shop_address);
        customerNameView = (TextView) rootView.findViewById(R.id.customer_name);
        customerPhoneView = (TextView) rootView.findViewById(R.id.customer_phone);
        orderAddressView = (TextView) rootView.findViewById(R.id.order_address);
        orderIdView = (TextView) rootView.findViewById(R.id.order_id);
        shopPhoneView = (TextView) rootView.findViewById(R.id.shop_phone);
        totalPriceView = (TextView) rootView.findViewById(R.id.total_price);
        fromTypeImage = (ImageView) rootView.findViewById(R.id.tv_from_type);
        backView = rootView.findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_title)).setText("订单详情");

        callShopPhoneView = rootView.findViewById(R.id.call_shop_phone);
        callShopPhoneView.setOnClickListener(this);
        callPhoneView = rootView.findViewById(R.id.call_phone);
        callPhoneView.setOnClickListener(this);
        shopRouteView = rootView.findViewById(R.id.shop_route);
        shopRouteView.setOnClickListener(this);
        orderRouteView = rootView.findViewById(R.id.order_route);
        orderRouteView.setOnClickListener(this);
        buttonContainer = rootView.findViewById(R.id.button);

        orderListLayout = (LinearLayout) rootView.findViewById(R.id.ll_order_list);
        succeedButton = (Button) rootView.findViewById(R.id.btn_succesed);
        succeedButton.setOnClickListener(this);
        failedButton = (Button) rootView.findViewById(R.id.btn_feaild);
        failedButton.setOnClickListener(this);
        orderStatusView = (TextView) rootView.findViewById(R.id.tv_order_status);
        restaurantNumberView = (TextView) rootView.findViewById(R.id.tv_restaurant_number);

        menuView = (TextView) rootView.findViewById(R.id.tv_menu);

        courierNameView = (TextView) rootView.findViewById(R.id.delivery_name);
        courierPhoneView = (TextView) rootView.findViewById(R.id.delivery_phone);
        jiedanLayout1 = (LinearLayout) rootView.findViewById(R.id.ll_jiedan_info1);
        jiedanLayout2 = (LinearLayout) rootView.findViewById(R.id.ll_jiedan_info2);
        jiedanTimeView = (TextView) rootView.findViewById(R.id.jiedan_time);
        pickInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_pick_info);
        pickTimeView = (TextView) rootView.findViewById(R.id.pick_time);
        qucanInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_qucan_info);
        qucanTimeView = (TextView) rootView.findViewById(R.id.qucan_time);
        courierInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_courier_info);
        courierTimeView = (TextView) rootView.findViewById(R.id.courier_time);
        pickNameLayout = (LinearLayout) rootView.findViewById(R.id.ll_pick_name);
        pickNameView = (TextView) rootView.findViewById(R.id.pick_name_info);
        huoLayout = (LinearLayout) rootView.findViewById(R.id.ll_huo);
        grabButton = (Button) rootView.findViewById(R.id.btn_qiangdan);
        songdaInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_songda_info);
        songdaTimeView = (TextView) rootView.findViewById(R.id.songda_time);
        completeInfoLayout = (LinearLayout) rootView.findViewById(R.id.ll_complete_info);
        completeTimeView = (TextView) rootView.findViewById(R.id.complete_time);
        failedReasonLayout = (LinearLayout) rootView.findViewById(R.id.ll_failed_reason);
        failedReasonView = (TextView) rootView.findViewById(R.id.failed_reason);
        priceNameView = (TextView) rootView.findViewById(R.id.tv_price_name);
        menuView.setOnClickListener(this);
        findViewById(R.id.tv_location).setOnClickListener(this);
        grabButton.setOnClickListener(this);
        // The menu entry is shown only when the starting intent sets "is_ignore" to true.
        if (getIntent().getBooleanExtra("is_ignore", false)) {
            menuView.setVisibility(View.VISIBLE);
        } else {
            menuView.setVisibility(View.GONE);
        }
    }

    /**
     * Request code 0 is used by both courier-assignment launches. Only a RESULT_OK return reloads
     * the detail, so a cancelled assignment leaves the screen as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 0) {
            if (resultCode != RESULT_OK) return;
            requestDetail();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Handles every click target registered in initView. Assignment, reassignment and courier
     * location read detail.data directly, while the two route buttons first check that a detail
     * has been bound.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_feaild:
                // The fail permission is a string preference compared case-insensitively with
                // "true", and it defaults to "true" when absent. Any other stored value shows the
                // no-permission toast instead of the reason dialog.
                String canSet = preferences.getString("is_waimaiorder_orderfail", "true");
                if (canSet.equalsIgnoreCase("true")) {
                    showFailReasonDialog();
                    break;
                }
                UIUtils.showToastSafe("您没有将外卖订单设置为失败的权限！");
                break;
            // The back arrow, like the hardware back key, always returns RESULT_OK, so the caller
            // receives the same result whichever way the user leaves.
            case R.id.iv_back:
                setResult(RESULT_OK);
                finish();
                break;

            // Opens the courier-assignment screen with isDestribute set to true. It passes the
            // shop and order ids, the shop coordinates and the nickname, and because it uses
            // request code 0 a successful return reloads this order.
            case R.id.btn_succesed:
                Intent intent1 = new Intent(this, TongDeliveyLoationActivity.class);
                intent1.putExtra("isDestribute", true);
                intent1.putExtra("shop_id", detail.data.shop_id);
                intent1.putExtra("tc_shop_id", detail.data.tc_shop_id);
                intent1.putExtra("orderId", detail.data.id);
                intent1.putExtra("latitude", detail.data.shop_receiver_lat);
                intent1.putExtra("longitude", detail.data.shop_receiver_lng);
                intent1.putExtra("shop_name", detail.data.shop_nickname);
                startActivityForResult(intent1, 0);
                break;

            // Reassignment uses the same screen with isDestribute set to false and also passes the
            // current courier_id.
            case R.id.btn_qiangdan:
                Intent intent = new Intent(TongDetailActivity.this, TongDeliveyLoationActivity.class);
                intent.putExtra("isDestribute", false);
                intent.putExtra("courier_id",detail.data.courier_id);
                intent.putExtra("shop_id",detail.data.shop_id);
                intent.putExtra("tc_shop_id",detail.data.tc_shop_id);
                intent.putExtra("orderId", detail.data.id);
                intent.putExtra("latitude", detail.data.shop_receiver_lat);
                intent.putExtra("longitude", detail.data.shop_receiver_lng);
                intent.putExtra("shop_name", detail.data.shop_nickname);
                startActivityForResult(intent, 0);
                break;

            // Both call buttons read the number from the text shown on screen. The customer number
            // therefore includes any ",extension" that bindDetail appended.
            case R.id.call_shop_phone:
                showCallDialog(shopPhoneView.getText().toString().trim());
                break;
            case R.id.call_phone:
                showCallDialog(customerPhoneView.getText().toString().trim());
                break;

            // Customer navigation passes the delivery coordinates under the customer_* keys with
            // the mark "customer". Shop navigation below reuses the same keys for the shop
            // coordinates and tells them apart with the mark "shop".
            case R.id.order_route:
                if (detailInfo != null){
                    Intent intent5 = new Intent(TongDetailActivity.this, TNavigateActivity.class);
                    intent5.putExtra("customer_lat", detailInfo.receiver_lat);
                    intent5.putExtra("customer_lng", detailInfo.receiver_lng);
                    intent5.putExtra("mark", "customer");
                    intent5.putExtra("address", detailInfo.address);
                    startActivity(intent5);
                }else{
                    UIUtils.showToastSafe("未获取到位置信息!");
                }

                break;
            case R.id.shop_route:
                if (detailInfo != null){
                    Intent intent5 = new Intent(TongDetailActivity.this, TNavigateActivity.class);
                    intent5.putExtra("customer_lat", detailInfo.shop_receiver_lat);
                    intent5.putExtra("customer_lng", detailInfo.shop_receiver_lng);
                    intent5.putExtra("mark", "shop");
                    intent5.putExtra("address", detailInfo.shop_address);
                    startActivity(intent5);
                }else{
                    UIUtils.showToastSafe("未获取到位置信息!");
                }

                break;

            // Opens the courier's live location for this order by courier name, courier id and
            // order id.
            case R.id.tv_location:
                Intent intent2 = new Intent(this, CourierLocationActivity.class);
                intent2.putExtra("name", detail.data.courier_name);
                intent2.putExtra("id", detail.data.courier_id);
                intent2.putExtra("orderId", detail.data.id);
                startActivity(intent2);
                break;
        }
    }

    /**
     * The order matters: the credentials are loaded before initView, the order id is read from the
     * intent after it, and the detail request is sent only when that id is non-empty, so the first
     * bind always finds its views already looked up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            orderId = savedInstanceState.getString("orderId");
        }
        gson = new Gson();

        preferences = BaseApplication.getSharedPrefs();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        orderType = getIntent().getStringExtra("order_type");


        initView();
        if (getIntent() != null)
            orderId = getIntent().getStringExtra("orderId");
        if (!TextUtils.isEmpty(orderId))
            requestDetail();
    }

    /**
     * The hardware back key is consumed here so it behaves like the back arrow, finishing with
     * RESULT_OK. Every other key goes to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        outState.putString("orderid", orderId);
    }
}
