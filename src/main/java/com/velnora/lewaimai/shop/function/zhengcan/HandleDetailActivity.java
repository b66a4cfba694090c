/*
 * Shows one pending dine-in order passed in through the launching Intent, lets staff remove rows
 * by swiping, and then either accepts the rest of the order or clears it on the server. initData
 * turns the Intent's goods and package lists into one list of HandleSelectList rows, which
 * initView binds to the swipe list and the totals, so initData has to run first. Swipe deletions
 * record server ids in addIds and recompute totals through uiHandler. The confirm and clear
 * buttons each send one request, and responseHandler handles the reply by its tag.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.zhengcan.HandleNatureValue;
import com.velnora.lewaimai.shop.bean.zhengcan.HandleSelectList;
import com.velnora.lewaimai.shop.bean.zhengcan.HandlerRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.HandlerRequest2;
import com.velnora.lewaimai.shop.bean.zhengcan.ResponseOrderId;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCOrderDetailResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.PrinterService;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.swipemenulistview.SwipeMenu;
import com.velnora.lewaimai.shop.widget.swipemenulistview.SwipeMenuCreator;
import com.velnora.lewaimai.shop.widget.swipemenulistview.SwipeMenuItem;
import com.velnora.lewaimai.shop.widget.swipemenulistview.SwipeMenuListView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class HandleDetailActivity extends BaseActivity {
    private SharedPreferences userPrefs;
    /**
     * Read from BaseApplication prefs in initData and sent with both the clear request and the
     * confirm request; username also goes to the printer service.
     */
    private String username;
    private String password;


    /**
     * The rows the list shows. Filled once in initData from goods and then packages, shrunk by
     * swipe deletion, and passed as-is to the printer after a confirm.
     */
    private ArrayList<HandleSelectList> selectedItems = new ArrayList<>();
    /**
     * Raw goods and package lists from the Intent; nothing here modifies them, so the delete
     * dialog and the clear button always look ids up in the full original order.
     */
    private ArrayList<ZCOrderDetailResponse.GoodItem2> goodItems;
    private ArrayList<ZCOrderDetailResponse.PackageItem2> packageItems;
    /**
     * Extra name/value pairs of the order; may be null, which refreshOrderFields tolerates, and it
     * is passed unchanged to the printer service.
     */
    private ArrayList<ZCOrderDetailResponse.Field> orderFields;
    private SwipeMenuListView listView;
    private HandleItemAdapter adapter;
    private LinearLayout otherInfoLayout;
    private String customerName;
    private String customerId;
    /**
     * Comes from the "jiacai_no" extra; initView labels "0" as the first order and any other value
     * as an add-on order, and the value is sent with the confirm request.
     */
    private String addOrderNo;
    private String initTime;
    private String tableName;
    private String note;
    private String shopName;

    private TextView totalCountView;
    TextView totalPriceView;
    /**
     * Accumulated only by the loop in initView; refreshTotals counts into a local variable instead
     * and leaves this field at its initial sum.
     */
    private int totalCount = 0;
    /**
     * Sum computed once in initView; later recalculations go into totalAmount, so this holds the
     * total at the time the screen opened.
     */
    float totalPrice;
    float totalAmount = 0;
    // 网络请求回调
    private BaseHandler responseHandler = new BaseHandler(this) {
        @Override
        public void onSuccess(Message msg) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onFailure(Message msg, Exception exc) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            try {
                Bundle data = msg.getData();

                CrashReport.putUserData(HandleDetailActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(HandleDetailActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(HandleDetailActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(HandleDetailActivity.this, "username", BaseApplication.getPrefs().getString("username", ""));
                CrashReport.postCatchedException(exc);
            } catch (Exception e) {

            }
        }

        @Override
        public void onResponse(JSONObject response, int tag) {
            // The tag is the fourth argument that onClick passes to HttpRequester.request: 1 for
            // the clear request, 2 for the confirm request. An errmsg other than "ok" (case
            // ignored) leaves the screen as it is.
            switch (tag) {
                case 1://清除订单详情
                    ResponseOrderId errorbean1 = new Gson().fromJson(response.toString(), ResponseOrderId.class);
                    if (errorbean1.errmsg.equalsIgnoreCase("ok")) {
                        successDialog = new AlertDialog.Builder(HandleDetailActivity.this).create();
                        successDialog.show();
                        successDialog.getWindow().setContentView(R.layout.dialog_todealsuccess);

                        // The success dialog stays up for 3000 ms; then the order list screen is
                        // opened and this activity finished, so back does not return to the
                        // cleared order.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                successDialog.dismiss();
                                startActivity(new Intent(HandleDetailActivity.this, ZhengCanActivity.class));
                                HandleDetailActivity.this.finish();
                            }
                        }, 3000);
                    }
                    break;
                case 2://加菜重新下单
                    ResponseOrderId errorbean2 = new Gson().fromJson(response.toString(), ResponseOrderId.class);
                    if (errorbean2.errmsg.equalsIgnoreCase("ok")) {
                        ToastUtil.show("下单成功");
                        // Printing reads selectedItems and the other fields before finish(), so
                        // the printer receives the rows left after any swipe deletions; the
                        // update_table broadcast lets listeners refresh table state.
                        printOrder();
                        notifyTableUpdate();
                        startActivity(new Intent(HandleDetailActivity.this, ZhengCanActivity.class));
                        HandleDetailActivity.this.finish();
                    }
                    break;
            }
        }

        @Override
        public void onFinish(Message msg) {
            super.onFinish(msg);
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onError(JSONObject response, int tag) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLogout(JSONObject response, int tag) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Intent intent = new Intent(HandleDetailActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };
    /**
     * Always two decimals with at least one integer digit: 0.5 formats as "0.50" and 33 as
     * "33.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");

    /**
     * dp转px
     */
    private int dpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    @Override
    public void initView() {
        // Relies on initData having filled the order fields and selectedItems; a missing
        // "jiacai_no" extra leaves addOrderNo null and the equals call below throws.
        setContentView(R.layout.activity_handler_detail);
        otherInfoLayout = (LinearLayout) findViewById(R.id.ll_else_info);
        TextView tableText = (TextView) findViewById(R.id.tv_table_name);
        TextView tvNote = (TextView) findViewById(R.id.tv_note);
        TextView tvCustomerInfo = (TextView) findViewById(R.id.tv_customer_info);
        TextView tvHandleTime = (TextView) findViewById(R.id.tv_handle_time);
        TextView tvTabel = (TextView) findViewById(R.id.tv_tabel);
        totalPriceView = (TextView) findViewById(R.id.tv_total_price);
        totalCountView = (TextView) findViewById(R.id.tv_total_tips);

        tableText.setText(tableName);
        tvNote.setText("备注：" + note);
        tvHandleTime.setText(initTime);
        tvCustomerInfo.setText("微信：" + customerName + "   顾客ID：" + customerId);
        // Header label: addOrderNo "0" with table "A1" shows "首单   |   A1", while "2" shows "加菜2
        // |   A1".
        if (addOrderNo.equals("0")) {
            tvTabel.setText("首单   |   " + tableName);
        } else {
            tvTabel.setText("加菜" + addOrderNo + "   |   " + tableName);
        }
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        findViewById(R.id.ll_confirm).setOnClickListener(this);
        listView = (SwipeMenuListView) findViewById(R.id.lv_goods_list);
        listView.setItemsCanFocus(true);
        // Single choice mode with focusable items lets a row be selected while its swipe menu can
        // still take touches.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        //添加cell并且刷新Adapter
        adapter = new HandleItemAdapter(selectedItems);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Initial totals over every row, price times quantity: rows ("12.50", 2) and ("8", 1) give
        // 33.0, shown as "￥33.00", and a count of 3. single_price must parse as a float or this
        // throws.
        totalPrice = 0.00f;
        for (int i = 0; i < selectedItems.size(); i++) {
            totalPrice += selectedItems.get(i).quantity * Float.parseFloat(selectedItems.get(i).single_price);
            totalCount += selectedItems.get(i).quantity;
        }
        totalCountView.setText(totalCount + "");
        totalPriceView.setText("￥" + priceFormat.format(totalPrice));
        // Rows whose view type is 0 get a single delete button 80 dp wide; any other view type
        // gets no swipe menu.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            private void createDeleteItem(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(HandleDetailActivity.this);
                deleteItem.setIcon(R.drawable.selector_change_table);
                // set item width
                deleteItem.setWidth(dpToPx(80));
                // set item title
                deleteItem.setTitle("删除");
                // set item title color
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setTitleSize(18);
                // add to menu
                menu.addMenuItem(deleteItem);
            }

            @Override
            public void create(SwipeMenu menu) {
                switch (menu.getViewType()) {
                    case 0:
                        createDeleteItem(menu);
                        break;
                }
            }
        };

        listView.setMenuCreator(creator);
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Switches on the title of the first menu item, the only one created; position is
                // the row's index in selectedItems, which showDeleteDialog removes from.
                switch (menu.getMenuItem(0).getTitle()) {
                    case "删除":

                        showDeleteDialog(position);
                        break;

                }
                return false;
            }
        });

        // Fills the other-info area from orderFields once the layout exists.
        refreshOrderFields();
    }

    /**
     * Asks for confirmation before removing the row at position. Cancel only closes the dialog;
     * confirm records the row's server ids, removes it, and asks uiHandler to refresh the totals
     * and list.
     */
    private void showDeleteDialog(final int position) {
        View deleteView = ToastUtil.inflate(R.layout.dialog_delete_goods);
        final Dialog deleteDialog = DialogUtil.createDialog(this, deleteView);
        Button confirmBtn = (Button) deleteView.findViewById(R.id.bt_confirm);
        Button cancelBtn = (Button) deleteView.findViewById(R.id.bt_cancel);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A plain food row matches a goods entry with the same id string, and that id is
                // recorded; parseInt throws if the id is not numeric.
                for (int i = 0; i < goodItems.size(); i++) {
                    if (selectedItems.get(position).id.equals(goodItems.get(i).id)) {
                        addIds.add(Integer.parseInt(goodItems.get(i).id));
                    }
                }
                // A package row records every child id first and then the package's own id:
                // package "10" with children "11" and "12" adds 11, 12, 10 to addIds.
                for (int i = 0; i < packageItems.size(); i++) {
                    if (selectedItems.get(position).id.equals(packageItems.get(i).id)) {
                        for (int j = 0; j < packageItems.get(i).food_item.size(); j++) {
                            addIds.add(Integer.parseInt(packageItems.get(i).food_item.get(j).id));
                        }
                        addIds.add(Integer.parseInt(packageItems.get(i).id));
                    }
                }
                // Removal comes after the id lookups because both loops read
                // selectedItems.get(position); removing first would match the next row instead.
                selectedItems.remove(position);
                Message msg = new Message();
                msg.what = 3;
                uiHandler.sendMessage(msg);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.show();
    }

    /**
     * Hands the current rows, order fields and header data to PrinterService as Intent extras,
     * using the application context so the service start is not tied to this activity.
     */
    private void printOrder() {
        Intent intent = new Intent(this.getApplicationContext(), PrinterService.class);
        intent.putExtra("mHandleSelect", selectedItems);
        intent.putExtra("order_field", orderFields);
        intent.putExtra("username", username);
        intent.putExtra("init_time", initTime);
        intent.putExtra("table_name", tableName);
        intent.putExtra("personNum", personNum);
        intent.putExtra("note", note);
        intent.putExtra("shopName", shopName);
        // The service receives this action string, which names the kind of order being printed.
        intent.setAction("action_print_h5_order");
        startService(intent);
    }

    /**
     * Implicit broadcast with action "update_table" and no extras; any receiver registered for
     * that action is notified.
     */
    private void notifyTableUpdate() {
        Intent i = new Intent();
        i.setAction("update_table");
        sendBroadcast(i);
    }

    private void refreshOrderFields() {
        // Cleared first so calling this again does not add duplicate rows.
        otherInfoLayout.removeAllViews();


        if (orderFields != null) {
            for (int i = 0; i < orderFields.size(); i++) {
                ZCOrderDetailResponse.Field field = orderFields.get(i);
                View view = View.inflate(this, R.layout.item_else_info2, null);
                TextView infoName = (TextView) view.findViewById(R.id.tv_info_name);
                TextView infoValue = (TextView) view.findViewById(R.id.tv_info_value);

                infoName.setText((field.name));
                // Each field shows its name and, in a second view, its value after a colon, e.g.
                // name "Note" with value "x" shows "Note" and ":x".
                infoValue.setText((":" + field.value));

                otherInfoLayout.addView(view);
            }
        }


    }

    /**
     * Recomputes the total and count from the rows still in selectedItems, after a swipe deletion;
     * the count is local, so totalCount is unaffected. Rows ("6", 3) and ("4.5", 2) give "￥27.00"
     * and 5.
     */
    private void refreshTotals() {
        totalAmount = 0.00f;
        int count = 0;
        for (HandleSelectList food : selectedItems) {
            totalAmount += Float.parseFloat(food.single_price) * food.quantity;
            count += food.quantity;
        }
        totalCountView.setText(count + "");
        totalPriceView.setText("￥" + priceFormat.format(totalAmount));
    }

    private String nullifyId;
    private String personNum;

    @Override
    public void initData() {
        userPrefs = BaseApplication.getPrefs();
        username = userPrefs.getString("username", "");
        password = userPrefs.getString("password", "");

        customerName = getIntent().getStringExtra("customer_name");
        shopName = getIntent().getStringExtra("shopName");
        customerId = getIntent().getStringExtra("customer_id");
        addOrderNo = getIntent().getStringExtra("jiacai_no");
        initTime = getIntent().getStringExtra("init_time");
        tableName = getIntent().getStringExtra("table_name");
        note = getIntent().getStringExtra("note");
        nullifyId = getIntent().getStringExtra("nullify_id");
        personNum = getIntent().getStringExtra("personNum");
        orderFields = (ArrayList<ZCOrderDetailResponse.Field>) getIntent().getSerializableExtra("order_field");
        goodItems = (ArrayList<ZCOrderDetailResponse.GoodItem2>) getIntent().getSerializableExtra("order_item_food_list");
        packageItems = (ArrayList<ZCOrderDetailResponse.PackageItem2>) getIntent().getSerializableExtra("order_item_foodpackage_array");
        if (goodItems.size() > 0) {

            // Each goods entry becomes one row with its price, quantity, packing and status fields
            // copied; single_price feeds the totals and the adapter's price text.
            for (ZCOrderDetailResponse.GoodItem2 order_item_food : goodItems) {
                HandleSelectList handleSelectList = new HandleSelectList();
                handleSelectList.id = order_item_food.id;
                handleSelectList.order_id = order_item_food.order_id;
                handleSelectList.food_id = order_item_food.food_id;
                handleSelectList.food_name = order_item_food.food_name;
                handleSelectList.time = order_item_food.time;
                handleSelectList.formerprice = order_item_food.formerprice;
                handleSelectList.single_price = order_item_food.single_price;
                handleSelectList.quantity = order_item_food.quantity;
                handleSelectList.dabao_money = order_item_food.dabao_money;
                handleSelectList.open_dabao = order_item_food.open_dabao;
                handleSelectList.isOpenVip = order_item_food.isOpenVip;
                handleSelectList.vipPrice = order_item_food.vipPrice;
                handleSelectList.unit = order_item_food.unit;
                handleSelectList.is_dabao = order_item_food.is_dabao;
                handleSelectList.jiacai_no = order_item_food.jiacai_no;
                handleSelectList.is_tuicai = order_item_food.is_tuicai;
                handleSelectList.is_jiacai = order_item_food.is_jiacai;
                handleSelectList.is_confirm = order_item_food.is_confirm;
                ArrayList<HandleNatureValue> foodnaturevalueList = new ArrayList<>();
                for (int i = 0; i < order_item_food.food_item.size(); i++) {
                    HandleNatureValue handleNatureValue = new HandleNatureValue();
                    handleNatureValue.id = order_item_food.food_item.get(i).id;
                    handleNatureValue.order_id = order_item_food.food_item.get(i).order_id;
                    handleNatureValue.food_id = order_item_food.food_item.get(i).food_id;
                    handleNatureValue.type_id = order_item_food.food_item.get(i).type_id;
                    handleNatureValue.food_name = order_item_food.food_item.get(i).food_name;
                    handleNatureValue.time = order_item_food.food_item.get(i).time;
                    handleNatureValue.formerprice = order_item_food.food_item.get(i).formerprice;
                    handleNatureValue.single_price = order_item_food.food_item.get(i).single_price;
                    handleNatureValue.dabao_money = order_item_food.food_item.get(i).dabao_money;
                    handleNatureValue.quantity = order_item_food.food_item.get(i).quantity;
                    handleNatureValue.open_dabao = order_item_food.food_item.get(i).open_dabao;
                    handleNatureValue.isOpenVip = order_item_food.food_item.get(i).isOpenVip;
                    handleNatureValue.vipPrice = order_item_food.food_item.get(i).vipPrice;
                    handleNatureValue.unit = order_item_food.food_item.get(i).unit;
                    handleNatureValue.is_dabao = order_item_food.food_item.get(i).is_dabao;
                    handleNatureValue.is_jiacai = order_item_food.food_item.get(i).is_jiacai;
                    handleNatureValue.is_tuicai = order_item_food.food_item.get(i).is_tuicai;
                    handleNatureValue.jiacai_no = order_item_food.food_item.get(i).jiacai_no;
                    handleNatureValue.is_confirm = order_item_food.food_item.get(i).is_confirm;
                    foodnaturevalueList.add(handleNatureValue);
                }
                selectedItems.add(handleSelectList);
            }
        }

        if (packageItems.size() > 0) {

            // Packages are marked with type_id "taocan", which the adapter checks, and keep their
            // name in both old_name and food_name.
            for (ZCOrderDetailResponse.PackageItem2 order_item_foodpackage : packageItems) {
                HandleSelectList handleSelectList = new HandleSelectList();
                handleSelectList.id = order_item_foodpackage.id;
                handleSelectList.old_name = order_item_foodpackage.food_name;
                handleSelectList.type_id = "taocan";
                handleSelectList.order_id = order_item_foodpackage.order_id;
                handleSelectList.food_id = order_item_foodpackage.food_id;
                handleSelectList.time = order_item_foodpackage.time;
                handleSelectList.formerprice = order_item_foodpackage.formerprice;
                handleSelectList.single_price = order_item_foodpackage.single_price;
                handleSelectList.quantity = order_item_foodpackage.quantity;
                handleSelectList.dabao_money = order_item_foodpackage.dabao_money;
                handleSelectList.open_dabao = order_item_foodpackage.open_dabao;
                handleSelectList.isOpenVip = order_item_foodpackage.isOpenVip;
                handleSelectList.vipPrice = order_item_foodpackage.vipPrice;
                handleSelectList.unit = order_item_foodpackage.unit;
                handleSelectList.is_dabao = order_item_foodpackage.is_dabao;
                handleSelectList.jiacai_no = order_item_foodpackage.jiacai_no;
                handleSelectList.is_tuicai = order_item_foodpackage.is_tuicai;
                handleSelectList.is_jiacai = order_item_foodpackage.is_jiacai;
                handleSelectList.is_confirm = order_item_foodpackage.is_confirm;

                ArrayList<HandleNatureValue> packagegoodsList = new ArrayList<>();
                String nameList = "";
                for (int i = 0; i < order_item_foodpackage.food_item.size(); i++) {
                    HandleNatureValue handleNatureValue = new HandleNatureValue();
                    handleNatureValue.id = order_item_foodpackage.food_item.get(i).id;
                    handleNatureValue.order_id = order_item_foodpackage.food_item.get(i).order_id;
                    handleNatureValue.food_id = order_item_foodpackage.food_item.get(i).food_id;
                    handleNatureValue.type_id = order_item_foodpackage.food_item.get(i).type_id;
                    handleNatureValue.food_name = order_item_foodpackage.food_item.get(i).food_name;
                    nameList += order_item_foodpackage.food_item.get(i).food_name + "、";
                    handleNatureValue.time = order_item_foodpackage.food_item.get(i).time;
                    handleNatureValue.formerprice = order_item_foodpackage.food_item.get(i).formerprice;
                    handleNatureValue.single_price = order_item_foodpackage.food_item.get(i).single_price;
                    handleNatureValue.dabao_money = order_item_foodpackage.food_item.get(i).dabao_money;
                    handleNatureValue.quantity = order_item_foodpackage.food_item.get(i).quantity;
                    handleNatureValue.open_dabao = order_item_foodpackage.food_item.get(i).open_dabao;
                    handleNatureValue.isOpenVip = order_item_foodpackage.food_item.get(i).isOpenVip;
                    handleNatureValue.vipPrice = order_item_foodpackage.food_item.get(i).vipPrice;
                    handleNatureValue.unit = order_item_foodpackage.food_item.get(i).unit;
                    handleNatureValue.is_dabao = order_item_foodpackage.food_item.get(i).is_dabao;
                    handleNatureValue.is_jiacai = order_item_foodpackage.food_item.get(i).is_jiacai;
                    handleNatureValue.is_tuicai = order_item_foodpackage.food_item.get(i).is_tuicai;
                    handleNatureValue.jiacai_no = order_item_foodpackage.food_item.get(i).jiacai_no;
                    handleNatureValue.is_confirm = order_item_foodpackage.food_item.get(i).is_confirm;
                    packagegoodsList.add(handleNatureValue);
                }
                handleSelectList.food_name = order_item_foodpackage.food_name;
                // Children are stored as a JSON string in food_item; the adapter parses it back to
                // list the child names under the package row.
                handleSelectList.food_item = JSON.toJSONString(packagegoodsList);
                selectedItems.add(handleSelectList);
            }
        }
    }

    /**
     * Only message 3, sent after a swipe deletion, does anything: totals are recomputed and the
     * list redrawn; other message codes are ignored.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 3:重新计算账单
            if (msg.what == 3) {
                refreshTotals();
                adapter.notifyDataSetChanged();
            }
        }
    };
    private LoadingDialog loadingDialog;

    @Override
    public void onClick(View v) {
        // Back finishes without a request; clear and confirm each show a new loading dialog that
        // responseHandler dismisses when the request completes.
        switch (v.getId()) {
            case R.id.rl_back://返回
                finish();
                break;
            case R.id.ll_delete: //清空
                loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中...");
                loadingDialog.show();
                // Clearing collects the jiacai_no of every goods entry and every package child,
                // not the package entries themselves, into deleteIds.
                for (int i = 0; i < goodItems.size(); i++) {
                    deleteIds.add(Integer.parseInt(goodItems.get(i).jiacai_no));
                }
                for (int i = 0; i < packageItems.size(); i++) {
                    for (int j = 0; j < packageItems.get(i).food_item.size(); j++) {
                        deleteIds.add(Integer.parseInt(packageItems.get(i).food_item.get(j).jiacai_no));
                    }
                }
                String deleteItems = JSON.toJSONString(deleteIds);


                // HandlerRequest builds the parameters from credentials, URL, nullifyId and the
                // JSON id array; tag 1 routes the reply to the clear branch of responseHandler.
                HashMap<String, String> value = HandlerRequest.handlerRequest(username, password, HttpUrl.clearorderitem, nullifyId, deleteItems);
                HttpRequester.request(value, HttpUrl.clearorderitem, responseHandler, 1, this);
                break;
            case R.id.ll_confirm://确定
                // Confirm needs at least one row left. It sends addIds, the ids gathered from
                // swiped-away rows, as a JSON array, which is "[]" when nothing was removed, plus
                // nullifyId and addOrderNo, under tag 2.
                if (selectedItems.size() > 0) {
                    loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中...");
                    loadingDialog.show();
                    addedIdsJson = JSON.toJSONString(addIds);
                    HashMap<String, String> params = HandlerRequest2.handlerRequest2(username, password, HttpUrl.takenothandleorder, nullifyId, addOrderNo, addedIdsJson);
                    HttpRequester.request(params, HttpUrl.takenothandleorder, responseHandler, 2, this);
                } else {
                    ToastUtil.show("购物车空空如也，快去选购吧");
                }
                break;
        }
    }

    private AlertDialog successDialog;
    /**
     * JSON form of addIds from the last confirm request.
     */
    private String addedIdsJson;
    /**
     * Ids recorded by showDeleteDialog; each confirmed swipe deletion appends to this list.
     */
    ArrayList<Integer> addIds = new ArrayList<>();
    /**
     * Filled by the clear button with jiacai_no values before they are serialized into the clear
     * request.
     */
    ArrayList<Integer> deleteIds = new ArrayList<>();

    /**
     * Binds each HandleSelectList to a cart row with name, optional package contents, quantity and
     * line price; it shares the same list object as selectedItems, so removals there show after
     * notifyDataSetChanged.
     */
    private class HandleItemAdapter extends BaseListAdapter {
        private ArrayList<HandleSelectList> items;

        public HandleItemAdapter(ArrayList<HandleSelectList> list) {
            super(list);
            this.items = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final HandleSelectList holderBean = items.get(position);
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder in their tag, so each field set below must be
            // reset for every row, including natureView's visibility.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = ToastUtil.inflate(R.layout.item_settle_cart2);
                holder.nameView = (TextView) convertView.findViewById(R.id.tvName);
                holder.natureView = (TextView) convertView.findViewById(R.id.tv_nature);
                holder.countView = (TextView) convertView.findViewById(R.id.tvCount);
                holder.priceView = (TextView) convertView.findViewById(R.id.tvPrice);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            // The line price is the raw float product, not priceFormat: "12.50" times 2 shows
            // "￥25.0".
            float itemPrice = Float.parseFloat(holderBean.single_price);
            int itemCount = holderBean.quantity;

            holder.countView.setText("x" + holderBean.quantity);
            holder.priceView.setText("￥" + (itemPrice * itemCount));

            String nature = "";
            // Package rows list their children's food_name values: children "A" and "B" build
            // "A、B、", the trailing mark is cut off and the result shows as "【A、B】"; with no
            // children the line is hidden.
            if ("taocan".equals(holderBean.type_id)) {
                ArrayList<HandleSelectList> showGoodList = JSON.parseObject(holderBean
                        .getFood_item(), new TypeReference<ArrayList<HandleSelectList>>() {
                });
                holder.natureView.setVisibility(View.VISIBLE);
                for (int i = 0; i < showGoodList.size(); i++) {
                    nature = nature + showGoodList.get(i).food_name + "、";
                }
                if (!TextUtils.isEmpty(nature)) {
                    nature = "【" + nature.substring(0, nature.length() - 1) + "】";
                    holder.natureView.setText(nature);
                } else {
                    holder.natureView.setVisibility(View.GONE);
                }
                // Rows with open_dabao set get the "【打包】" prefix before the name, in both the
                // package branch and the plain branch.
                if (holderBean.open_dabao) {
                    holder.nameView.setText("【打包】" + holderBean.food_name);
                } else {
                    holder.nameView.setText(holderBean.food_name);
                }
            } else {
                holder.natureView.setVisibility(View.GONE);
                if (holderBean.open_dabao) {
                    holder.nameView.setText("【打包】" + holderBean.food_name);
                } else {
                    holder.nameView.setText(holderBean.food_name);
                }
            }
            return convertView;
        }

        class ViewHolder {
            TextView nameView;
            TextView countView;
            TextView priceView;
            TextView natureView;
        }
    }

}
