/*
 * Shows one dine-in table's order inside FoundingActivity. Before the table is opened, it collects
 * a diner count and a note and posts an open-table request; afterwards it loads the order detail
 * and lists the ordered dishes, pending confirmations and service calls. Every request goes
 * through HttpRequester to the single httpHandler, which tells replies apart by an integer tag: 1
 * opens the table, 2 loads the order detail, 3 handles a service call, 4 returns dishes and 5
 * loads shop pay info. The detail reply is flattened into goodsList as batch header rows followed
 * by dish and set-meal rows, which GoodsSelectAdapter draws and whose swipe menu opens the
 * return-dish keypad. State flows both ways with the host activity, and an orderId of "0" marks a
 * table that is not yet open.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.GoodsSelectList;
import com.velnora.lewaimai.shop.bean.zhengcan.InfoResponse;
import com.velnora.lewaimai.shop.bean.zhengcan.Nature;
import com.velnora.lewaimai.shop.bean.zhengcan.NatureValue;
import com.velnora.lewaimai.shop.bean.zhengcan.ResponseOrderId;
import com.velnora.lewaimai.shop.bean.zhengcan.ReturnGood;
import com.velnora.lewaimai.shop.bean.zhengcan.ReturnOrderRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.ReturnOrderResponse;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCHandleServerResponse;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCKaiTaiRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCOrderDetailResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtil;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.ToastUtil;
import com.velnora.lewaimai.shop.widget.LoadingDialog;
import com.velnora.lewaimai.shop.widget.ScrollListView;
import com.velnora.lewaimai.shop.widget.swipemenulistview.SwipeMenu;
import com.velnora.lewaimai.shop.widget.swipemenulistview.SwipeMenuCreator;
import com.velnora.lewaimai.shop.widget.swipemenulistview.SwipeMenuItem;
import com.velnora.lewaimai.shop.widget.swipemenulistview.SwipeMenuListView;

import java.text.DecimalFormat;
import java.util.ArrayList;

import org.json.JSONObject;

public class TableInfoFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Converts density-independent pixels to whole screen pixels for the current display. For
     * example, 80 dp on a screen with density 2.0 gives 160 px. The float result of applyDimension
     * is truncated, not rounded, by the int cast.
     */
    private int toPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private View rootView;

    private LinearLayout orderListLayout;

    private TextView fromTypeView;

    private TextView kaitaiTimeView;

    private TextView orderNumView;

    private TextView orderStatusView;

    private TextView personNumView;

    private TextView tableNameView;

    private TextView kaitaiView;

    private TextView noteView;

    private LinearLayout handlerLayout;

    private LinearLayout callLayout;

    private LinearLayout yixiadanLayout;

    /**
     * List of ordered rows with swipe menus; its adapter is goodsAdapter over goodsList.
     */
    private SwipeMenuListView editList;

    private ScrollListView handlerList;

    private ScrollListView callServiceList;

    /**
     * Tracks whether the service-call list shows every row or only the first two. It is flipped by
     * the tv_find_allserives click.
     */
    private boolean callExpanded;

    private SharedPreferences prefs;
    private String username;
    private String password;

    /**
     * Flattened order rows: batch header rows (type "4", non-empty order_tag) each followed by
     * that batch's dish and set-meal rows. After createView it is the same list object that
     * goodsAdapter draws, so it must be changed in place and followed by notifyDataSetChanged.
     */
    private ArrayList<GoodsSelectList> goodsList;
    /**
     * Order tags of the header rows, such as "00" or "01". GoodsSelectAdapter treats any row whose
     * order_tag is in this list as a header that cannot be selected.
     */
    private ArrayList<String> orderTags;

    /**
     * Index in goodsList of the row whose return dialog was opened. It is -1 when no return is in
     * progress and is read by the tag 4 reply to update that row.
     */
    private int selectedPosition = -1;

    private GoodsSelectAdapter goodsAdapter;

    private String tableId;
    private String shopId;
    private String sourceId;
    private String orderId;
    /**
     * Note typed in the note dialog before the table is opened. It is also passed to
     * HandlerActivity.
     */
    private String orderNote;
    /**
     * Note as last received in the order detail reply; it is shown in noteView.
     */
    private String orderNoteCache;
    private String tableName;
    private LoadingDialog progressDialog;
    private AlertDialog kaitaiDialog;

    private ZCOrderDetailResponse orderDetail;
    private String personNum;
    /**
     * Id of order_info from the detail reply. It is sent to HandlerActivity as "delete_id".
     */
    private String orderInfoId;

    /**
     * Every service-call row from the last detail reply; the visible subset is kept in
     * visibleServerRows.
     */
    private ArrayList<ZCOrderDetailResponse.ServerRows> serverRows = new ArrayList<>();
    /**
     * Rows actually bound to serverAdapter: either the first two of serverRows or all of them,
     * depending on callExpanded.
     */
    private ArrayList<ZCOrderDetailResponse.ServerRows> visibleServerRows = new ArrayList<>();
    private ServerAdapter serverAdapter;

    /**
     * Pending confirmations from the detail reply. NeedConfirmAdapter is built on this same list
     * object.
     */
    private ArrayList<ZCOrderDetailResponse.NeedConfirm> needConfirms = new ArrayList<>();
    private NeedConfirmAdapter confirmAdapter;
    private AlertDialog dealDialog;

    /**
     * Number of portions in the return request in flight; the tag 4 reply uses it to split the
     * row. It stays 1 when the keypad is left empty and is reset to 1 after each successful
     * return.
     */
    private int returnCount = 1;
    /**
     * Formats prices with at least one integer digit and exactly two decimals; for example, 0.5
     * becomes "0.50" and 25 becomes "25.00".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");

    /**
     * Copies of returned rows; after each successful return it is filled and cleared again in the
     * same step.
     */
    private ArrayList<GoodsSelectList> returnedGoods = new ArrayList<>();

    /**
     * Quantity display of the open return dialog. It is reassigned each time showReturnDialog
     * inflates a new dialog, so appendDigit and the delete key always act on the newest one.
     */
    private TextView returnNumView;


    /**
     * 给出一个明确的退菜份数出来
     */

    private void appendDigit(String digit) {
        // A displayed "0" is replaced rather than extended, so no leading zero builds up. Starting
        // at "0", pressing 3 gives "3", then pressing 5 gives "35"; pressing 0 on "0" leaves "0".
        String text = returnNumView.getText().toString().trim();

        if (!text.equalsIgnoreCase("0")) {
            text += digit;
        } else {
            text = digit;
        }

        returnNumView.setText(text);
    }

    /**
     * Opens a keypad dialog for the row at position in goodsList. On confirm it builds the
     * ReturnGood list, stores returnCount and sends the return request with tag 4. The caller must
     * have set selectedPosition to the same position, because the reply handler reads that field
     * rather than this argument.
     */
    private void showReturnDialog(int position) {
        View returnView = ToastUtil.inflateView(R.layout.dialog_return_order);
        // The window content is replaced only after show(), because AlertDialog installs its own
        // layout when it is first shown and would otherwise overwrite the custom view.
        final Dialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().setContentView(returnView);
        Button bt_cancel = (Button) returnView.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) returnView.findViewById(R.id.bt_confirm);
        Button bt_1 = (Button) returnView.findViewById(R.id.bt_1);
        Button bt_2 = (Button) returnView.findViewById(R.id.bt_2);
        Button bt_3 = (Button) returnView.findViewById(R.id.bt_3);
        Button bt_4 = (Button) returnView.findViewById(R.id.bt_4);
        Button bt_5 = (Button) returnView.findViewById(R.id.bt_5);
        Button bt_6 = (Button) returnView.findViewById(R.id.bt_6);
        Button bt_7 = (Button) returnView.findViewById(R.id.bt_7);
        Button bt_8 = (Button) returnView.findViewById(R.id.bt_8);
        Button bt_9 = (Button) returnView.findViewById(R.id.bt_9);
        Button bt_0 = (Button) returnView.findViewById(R.id.bt_0);
        FrameLayout bt_delete = (FrameLayout) returnView.findViewById(R.id.bt_delete);
        returnNumView = (TextView) returnView.findViewById(R.id.tv_return_num);

        // The row is captured once when the dialog opens; later changes to goodsList do not change
        // which dish this dialog returns.
        final GoodsSelectList goods = goodsList.get(position);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = returnNumView.getText().toString();
                ArrayList<ReturnGood> selectGoods = new ArrayList<>();
                // A quantity larger than the ordered portions is refused and the dialog stays
                // open. An empty field skips this check and means one portion. For example, with
                // goods.num = 2, typing 3 shows the toast, while typing 2 proceeds.
                if (!TextUtils.isEmpty(text) && Integer.parseInt(text) > goods.num) {
                    ToastUtil.showToast("所退份数不能超过下单的份数");

                } else {
                    //判断类型
                    if (!goods.type_id.equalsIgnoreCase("taocan")) {
                        //普通菜齐活
                        ReturnGood good = new ReturnGood();
                        // tag_id holds the order item id from the detail reply, not the food id;
                        // the return request identifies lines by it.
                        good.id = goods.tag_id;
                        if (TextUtils.isEmpty(text)) {
                            good.quantity = "1";
                        } else {
                            good.quantity = text;
                        }
                        selectGoods.add(good);
                    } else {
                        //套餐，先退本身，然后退它的属性
                        //套餐自己
                        ReturnGood good = new ReturnGood();
                        good.id = goods.tag_id;
                        if (TextUtils.isEmpty(text)) {
                            good.quantity = "1";
                        } else {
                            good.quantity = text;
                        }
                        selectGoods.add(good);

                        //遍历它的属性
                        ArrayList<Nature> natures = JSON.parseObject(goods.nature, new TypeReference<ArrayList<Nature>>() {
                        });
                        // A set meal returns the meal line itself plus one line for each selected
                        // component value, all with the same quantity. For example, returning 2 of
                        // a meal with three selected components sends four entries, each with
                        // quantity "2". For rows built from the detail reply, every component is
                        // stored as selected, so every component is included.
                        for (int i = 0; i < natures.size(); i++) {
                            ArrayList<NatureValue> value = natures.get(i).value;
                            for (int j = 0; j < value.size(); j++) {
                                if (natures.get(i).value.get(j).is_select) {
                                    ReturnGood theGood = new ReturnGood();
                                    theGood.id = natures.get(i).value.get(j).id;
                                    if (TextUtils.isEmpty(text)) {
                                        theGood.quantity = "1";
                                    } else {
                                        theGood.quantity = text;
                                    }
                                    selectGoods.add(theGood);
                                }
                            }
                        }
                    }

                    // The ReturnGood list is sent as a JSON array string inside the request.
                    String goodsJson = JSON.toJSONString(selectGoods);
                    // returnCount is updated only for an explicit number; with an empty field it
                    // keeps its current value, which is 1 after every successful return.
                    if (!TextUtils.isEmpty(text)) {
                        returnCount = Integer.parseInt(text);
                    }

                    progressDialog = new LoadingDialog(context, R.style.transparentDialog2, "正在退菜...");
                    progressDialog.show();
                    // Tag 4 routes the reply to the return-dish branch of httpHandler. The keypad
                    // closes at once, while the loading dialog stays up until a reply or an error
                    // arrives.
                    HttpRequester.sendRequest(ReturnOrderRequest.returnOrderRequest(username, password, HttpUrl.returnOrder, orderId, goodsJson, ""), HttpUrl.returnOrder, TableInfoFragment.this.httpHandler, 4, TableInfoFragment.this.context);
                    dialog.dismiss();
                }

            }
        });


        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Each digit key appends its digit through appendDigit, which replaces a lone "0".
        bt_0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("0");
            }
        });

        bt_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("1");
            }
        });

        bt_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("2");
            }
        });

        bt_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("3");
            }
        });

        bt_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("4");
            }
        });

        bt_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("5");
            }
        });

        bt_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("6");
            }
        });

        bt_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("7");
            }
        });

        bt_8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("8");
            }
        });

        bt_9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                appendDigit("9");
            }
        });

        bt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the last character. An empty display is left as it is, and confirming an
                // empty display returns one portion.
                if (!TextUtils.isEmpty(returnNumView.getText().toString().trim())) {
                    String text = returnNumView.getText().toString().trim();
                    text = text.substring(0, text.length() - 1);
                    returnNumView.setText(text);
                }
            }
        });
    }


    /**
     * Receives the replies of all requests sent from this fragment and dispatches on the integer
     * tag given to HttpRequester.sendRequest. Every branch that can follow a loading dialog
     * dismisses it first, so the dialog does not stay on screen after a reply or failure.
     */
    private BaseHandler httpHandler = new BaseHandler(context) {

        @Override
        public void onNetworkError(Message msg) {
            // On a network error, only the loading dialog is closed; the fragment state is left as
            // it was before the request.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        @Override
        public void onParseException(Message msg, Exception e) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Attaches the request url, the raw reply and the stored username to a Bugly crash
            // report and posts the exception. Any exception thrown while reporting is ignored, so
            // a reporting failure cannot crash the screen.
            try {
                Bundle bundle = msg.getData();
                CrashReport.putUserData(context, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(context, "url", bundle.getString("url"));
                CrashReport.putUserData(context, "content", msg.obj + "");
                SharedPreferences sp = BaseApplication.getPreferences();
                CrashReport.putUserData(context, "username", sp.getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onSuccess(final JSONObject response, int tag) {
            // Each tag matches one request: 1 opens the table, 2 loads the order detail, 3 handles
            // a service call, 4 returns dishes and 5 loads pay info.
            switch (tag) {
                case 1:
                    //成功开台
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();

                    }
                    Gson gson = new Gson();
                    ResponseOrderId responseOrderId = gson.fromJson(response.toString(), ResponseOrderId.class);
                    // Only an errmsg of "ok" counts as success; any other message leaves the
                    // activity fields unchanged and shows nothing.
                    if (responseOrderId.errmsg.equals("ok")) {
                        ((FoundingActivity) getActivity()).orderId = responseOrderId.data.order_id;//在activity中保存点的这一桌orderId
                        ((FoundingActivity) getActivity()).tableId = responseOrderId.data.table_id;//在activity中保存点的这一桌tableId
                        ((FoundingActivity) getActivity()).note = noteView.getText().toString();
                        ((FoundingActivity) getActivity()).personNum = personNumView.getText().toString();
                        kaitaiDialog = new AlertDialog.Builder(context).create();
                        kaitaiDialog.show();
                        kaitaiDialog.getWindow().setContentView(R.layout.dialog_kaitai);
                        // Waits 1.5 s so the success dialog stays visible, then asks the table
                        // list to refresh, closes the dialog and switches the activity to its
                        // ordering tab.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                sendUpdateTableBroadcast();//给TableFragment发通知去刷新桌台列表界面
                                kaitaiDialog.dismiss();
                                //成功开台, 跳转到点餐界面
                                ((FoundingActivity) getActivity()).selectChooseBuyTab();
                            }
                        }, 1500);


                    }
                    break;
                case 2:
                    //获取桌台详情
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();

                    }
                    // The whole order detail is rebuilt from this reply. The previous rows are
                    // cleared first, so reloading does not duplicate dishes.
                    orderDetail = new Gson().fromJson(response.toString(), ZCOrderDetailResponse.class);

                    goodsList.clear();

                    // The server note is stored separately from orderNote, which only the note
                    // dialog sets.
                    orderNoteCache = orderDetail.data.order_info.note;
                    orderInfoId = orderDetail.data.order_info.id;

                    ((FoundingActivity) getActivity()).note = orderDetail.data.order_info.note;
                    ((FoundingActivity) getActivity()).personNum = orderDetail.data.order_info.person_num;

                    noteView.setText(orderNoteCache);//备注
                    personNum = orderDetail.data.order_info.person_num;//用餐人数

                    // i counts down while j counts up over the order items, so item j gets the tag
                    // of index size-1-j and the last item in the reply gets "00". With three
                    // items, item 0 gets "02", item 1 gets "01" and item 2 gets "00"; the adapter
                    // labels "00" as the first order.
                    for (int i = orderDetail.data.order_item.size() - 1, j = 0; i > -1 && j < orderDetail.data.order_item.size(); j++, i--) {

                        GoodsSelectList list = null;
                        list = new GoodsSelectList();
                        // Single digits are zero-padded; for example, i = 3 gives "03", while i =
                        // 10 gives "10".
                        if (i < 9) {
                            list.order_tag = 0 + "" + i;
                            list.type = "4";
                        } else {
                            list.order_tag = i + "";
                            list.type = "4";
                        }
                        goodsList.add(list);
                        // Each header tag is recorded in orderTags, which the adapter uses to
                        // recognise header rows, and the same list is handed to the activity.
                        orderTags.add(list.order_tag);
                        //将tags记录在activity里面
                        ((FoundingActivity) getActivity()).orderTags = orderTags;


                        // Dish rows for batch j follow its header row, so each header is followed
                        // by its own dishes and then by its set meals.
                        ZCOrderDetailResponse.OrderItem item = orderDetail.data.order_item.get(j);
                        if (item.food_list.size() > 0) {
                            for (ZCOrderDetailResponse.GoodItem goodItem : item.food_list) {
                                list = new GoodsSelectList();
                                list.id = goodItem.food_id;
                                list.tag_id = goodItem.id;//退菜
                                list.name = goodItem.food_name;
                                list.formerprice = goodItem.formerprice;
                                list.single_price = goodItem.single_price;

                                list.type_id = goodItem.type_id;
                                // quantity arrives as a string and is parsed to an int; the row
                                // count check in the return dialog and the price in getView both
                                // use it.
                                list.num = Integer.parseInt(goodItem.quantity);
                                list.dabao_money = goodItem.dabao_money;
                                list.is_dabao = goodItem.open_dabao;
                                // The row's boolean open_dabao, which getView uses to add the
                                // takeaway prefix, is true only when the reply's is_dabao is
                                // exactly "1".
                                if ("1".equals(goodItem.is_dabao)) {
                                    list.open_dabao = true;
                                } else {
                                    list.open_dabao = false;
                                }
                                list.isOpenVip = goodItem.isOpenVip;
                                list.vipPrice = goodItem.vipPrice;


                                // The return flag is checked after the add-dish flag, so a line
                                // that has both becomes type "2" (returned). A line with neither
                                // flag keeps the type GoodsSelectList gives it by default.
                                if ("1".equals(goodItem.is_jiacai)) {
                                    list.type = "0";
                                }
                                if ("1".equals(goodItem.is_tuicai)) {
                                    list.type = "2";
                                }

                                // Plain dishes are marked as having no nature values, unlike set
                                // meals below.
                                list.is_nature = "0";
                                list.foodpackage_id = goodItem.foodpackage_id;
                                list.is_foodpackage = goodItem.is_foodpackage;
                                goodsList.add(list);
                            }
                        }
                        // Set meals become one row each, with their components stored as nature
                        // JSON.
                        if (item.foodpackage_array.size() > 0) {
                            for (ZCOrderDetailResponse.PackageItem packageItem : item.foodpackage_array) {
                                list = new GoodsSelectList();
                                list.id = packageItem.foodpackage_id;
                                list.old_name = packageItem.food_name;
                                // The type_id "taocan" makes showReturnDialog also return the
                                // components and makes getView show old_name with a component
                                // list.
                                list.type_id = "taocan";
                                list.tag_id = packageItem.id;
                                list.single_price = packageItem.single_price;
                                list.formerprice = packageItem.formerprice;
                                list.is_dabao = packageItem.open_dabao;
                                if ("1".equals(packageItem.is_dabao)) {
                                    list.open_dabao = true;
                                } else {
                                    list.open_dabao = false;
                                }
                                list.dabao_money = packageItem.dabao_money;
                                list.isOpenVip = packageItem.isOpenVip;
                                list.vipPrice = packageItem.vipPrice;


                                if ("1".equals(packageItem.is_jiacai)) {
                                    list.type = "0";
                                }
                                if ("1".equals(packageItem.is_tuicai)) {

                                    list.type = "2";
                                }
                                list.num = Integer.parseInt(packageItem.quantity);
                                list.is_foodpackage = packageItem.is_foodpackage;
                                // The ":taocan" suffix keeps a set meal's foodpackage_id distinct
                                // from the same id used on a plain dish row.
                                list.foodpackage_id = packageItem.foodpackage_id + ":taocan";

                                //套餐属性
                                    list.is_nature = "1";
                                    // Each component becomes one NatureValue marked as selected,
                                    // carrying its name, id, type and single price.
                                    ArrayList<NatureValue> values = new ArrayList<>();
                                    String natures = "";
                                    for (int k = 0; k < packageItem.food_item.size(); k++) {
                                        NatureValue value = new NatureValue();
                                        value.name = packageItem.food_item.get(k).food_name;
                                        natures = natures + packageItem.food_item.get(k).food_name;
                                        value.value = packageItem.food_item.get(k).single_price;
                                        value.id = packageItem.food_item.get(k).id;
                                        value.price = packageItem.food_item.get(k).single_price;
                                        value.type_id = packageItem.food_item.get(k).type_id;
                                        value.is_select = true;
                                        values.add(value);
                                    }
                                    // Every component is wrapped in its own Nature with a single
                                    // value. For example, a meal with two components gives a
                                    // two-element array, and showReturnDialog and getView read
                                    // these back by parsing the nature JSON.
                                    ArrayList<Nature> ns = new ArrayList<>();
                                    for (NatureValue value : values
                                            ) {
                                        Nature nature = new Nature();
                                        ArrayList<NatureValue> vs = new ArrayList<>();
                                        vs.add(value);
                                        nature.value = vs;
                                        ns.add(nature);
                                    }
                                    if (!TextUtils.isEmpty(natures)) {
                                        natures = natures.substring(0, natures.length() - 1);
                                    }
                                    // This combined name is kept in the row, but getView draws
                                    // set-meal rows from old_name plus the separate component
                                    // line.
                                    list.name = packageItem.food_name + "(" + natures + ")";
                                    // fastjson writes the list so that the TypeReference parse in
                                    // showReturnDialog and getView can read it back as
                                    // ArrayList<Nature>.
                                    list.nature = JSON.toJSONString(ns);

                                goodsList.add(list);

                            }
                        }

                    }

                    ((FoundingActivity) getActivity()).goodsList = goodsList;
                    // A list holding at most one row, such as an empty order or a lone header,
                    // counts as a new order for the activity.
                    if (goodsList.size() <= 1) {
                        ((FoundingActivity) getActivity()).isNewOrder = true;
                    } else {
                        ((FoundingActivity) getActivity()).isNewOrder = false;
                    }


                    // The pending-confirmation list is refilled in place and its panel is shown
                    // only when at least one entry exists.
                    needConfirms.clear();
                    needConfirms.addAll(orderDetail.data.need_confirm_array);
                    if (needConfirms.size() > 0) {
                        handlerLayout.setVisibility(View.VISIBLE);
                        confirmAdapter = new NeedConfirmAdapter(needConfirms);
                        handlerList.setAdapter(confirmAdapter);
                        confirmAdapter.notifyDataSetChanged();
                    } else {
                        handlerLayout.setVisibility(View.GONE);
                    }

                    serverRows.clear();
                    visibleServerRows.clear();
                    serverRows.addAll(orderDetail.data.table_server);
                    // With more than two service calls, only the first two are shown until the
                    // "show all" toggle expands them. With one or two calls, all are shown; with
                    // none, the whole panel is hidden.
                    if (serverRows.size() > 2) {
                        callLayout.setVisibility(View.VISIBLE);
                        //只要前两个
                        visibleServerRows.add(orderDetail.data.table_server.get(0));
                        visibleServerRows.add(orderDetail.data.table_server.get(1));
                        serverAdapter = new ServerAdapter(visibleServerRows);
                        callServiceList.setAdapter(serverAdapter);
                        serverAdapter.notifyDataSetChanged();
                    } else if (serverRows.size() <= 2 && serverRows.size() > 0) {
                        callLayout.setVisibility(View.VISIBLE);
                        visibleServerRows.addAll(orderDetail.data.table_server);
                        serverAdapter = new ServerAdapter(visibleServerRows);
                        callServiceList.setAdapter(serverAdapter);
                        serverAdapter.notifyDataSetChanged();
                    } else if (serverRows.size() == 0) {
                        callLayout.setVisibility(View.GONE);
                        callServiceList.setVisibility(View.GONE);
                    }
                    // Each order field line is made visible only when the reply has a non-empty
                    // value for it.
                    if (!TextUtils.isEmpty(orderDetail.data.order_info.order_status)) {
                        orderStatusView.setVisibility(View.VISIBLE);
                        orderStatusView.setText("订单状态：" + orderDetail.data.order_info.order_status);
                    }
                    if (!TextUtils.isEmpty(orderDetail.data.order_info.show_trade_no)) {
                        orderListLayout.setVisibility(View.VISIBLE);
                        orderNumView.setVisibility(View.VISIBLE);
                        orderNumView.setText("订单编号：" + orderDetail.data.order_info.show_trade_no);
                    }

                    if (!TextUtils.isEmpty(orderDetail.data.order_info.kaitai_time)) {
                        kaitaiTimeView.setVisibility(View.VISIBLE);
                        kaitaiTimeView.setText("开台时间：" + orderDetail.data.order_info.kaitai_time);
                    }
                    if (!TextUtils.isEmpty(orderDetail.data.order_info.from_type)) {
                        fromTypeView.setVisibility(View.VISIBLE);
                        fromTypeView.setText("订单来源：" + orderDetail.data.order_info.from_type);
                    }
                    // The ordered-dishes section is shown only when at least one row, header or
                    // dish, was built.
                    if (goodsList.size() > 0) {
                        yixiadanLayout.setVisibility(View.VISIBLE);
                    } else {
                        yixiadanLayout.setVisibility(View.GONE);
                    }

                    // goodsList was changed in place, so notifying the existing adapter is enough
                    // to redraw it.
                    goodsAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    // Marks a service call as handled. On "ok", a success dialog is shown for 1.5
                    // s and the order detail is then reloaded, so the handled call disappears from
                    // the list.
                    ZCHandleServerResponse zcHandleServerResponse = new Gson().fromJson(response.toString(), ZCHandleServerResponse.class);
                    if (zcHandleServerResponse.errmsg.equals("ok")) {
                        dealDialog = new AlertDialog.Builder(context).create();
                        dealDialog.show();
                        dealDialog.getWindow().setContentView(R.layout.dialog_todealsuccess);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loadOrderDetail();
                                dealDialog.dismiss();
                            }
                        }, 1500);
                    }
                    break;
                // Applies a successful return to the local list without reloading. It relies on
                // selectedPosition and returnCount still holding the values set when the return
                // dialog was confirmed.
                case 4:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    ReturnOrderResponse returnOrderResponse = new Gson().fromJson(response.toString(), ReturnOrderResponse.class);
                    if (returnOrderResponse.errmsg.equals("ok")) {
                        ToastUtil.showToast("退菜成功");
                        GoodsSelectList selectList = goodsList.get(selectedPosition);

                        // Returning every portion removes the original row, and the returned copy
                        // is inserted at the same index. A partial return keeps the original row
                        // with fewer portions and inserts the copy just after it. For example, a
                        // row at 5 with num 3 returning 1 becomes num 2 at 5, with a one-portion
                        // returned row at 6.
                        if (selectList.num == returnCount) {
                            goodsList.remove(selectedPosition);

                        } else {
                            selectList.setNum(selectList.num - returnCount);
                            selectedPosition = selectedPosition + 1;
                        }

                        //拷贝副本
                        GoodsSelectList list = new GoodsSelectList();
                        list.order_tag = selectList.order_tag;
                        list.id = selectList.id;
                        list.old_name = selectList.old_name;
                        list.name = selectList.name;
                        list.formerprice = selectList.formerprice;
                        list.single_price = selectList.single_price;
                        list.type_id = selectList.type_id;
                        list.num = returnCount;
                        list.type = "2";
                        list.nature = selectList.nature;
                        list.is_nature = selectList.is_nature;
                        list.is_dabao = selectList.is_dabao;
                        list.dabao_money = selectList.dabao_money;
                        list.open_dabao = selectList.open_dabao;
                        list.isOpenVip = selectList.isOpenVip;
                        list.vipPrice = selectList.vipPrice;
                        list.is_foodpackage = selectList.is_foodpackage;
                        list.foodpackage_id = selectList.foodpackage_id;
                        list.jiacai_no = selectList.jiacai_no;
                        //orderNo
                        list.order_id = selectList.order_id;
                        //添加副本
                        goodsList.add(selectedPosition, list);

                        // The swipe list redraws here with the changed row and the inserted copy.
                        goodsAdapter.notifyDataSetChanged();

                        returnedGoods.add(list);

                        // The return state is reset so that the next swipe starts from a clean
                        // selection and a default of one portion.
                        selectedPosition = -1;
                        returnCount = 1;
                        returnedGoods.clear();

                    }
                    break;
                case 5:
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Copies the shop name, address, phone and discount into the activity. Both
                    // discount fields take the same discount_value from the reply.
                    InfoResponse infoResponse = new Gson().fromJson(response.toString(), InfoResponse.class);
                    if (infoResponse.errmsg.equals("ok")) {
                        ((FoundingActivity) getActivity()).shopName = infoResponse.data.shopname;
                        ((FoundingActivity) getActivity()).shopAddress = infoResponse.data.shopaddress;
                        ((FoundingActivity) getActivity()).orderPhone = infoResponse.data.orderphone;
                        ((FoundingActivity) getActivity()).discountValue = infoResponse.data.discount_value;
                        ((FoundingActivity) getActivity()).payDiscountValue = infoResponse.data.discount_value;
                    }
                    break;
            }
        }

        // A server-side failure only closes the loading dialog; no message is shown here.
        @Override
        public void onFailure(JSONObject response, int tag) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        // When the login has expired, the loading dialog is closed and the login screen is started
        // on top of the current one.
        @Override
        public void onLoginExpired(JSONObject response, int tag) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            Intent intent = new Intent(context, LoginActivity.class);
            context.startActivity(intent);
        }
    };

    /**
     * Loads the shop's pay info once per initData call; the reply arrives under tag 5.
     */
    private void loadPayInfo() {
        HttpRequester.sendRequest(NormalRequest.NormalRequest(username, password, HttpUrl.getpayinfo), HttpUrl.getpayinfo, httpHandler, 5, context);
    }

    /**
     * Shows a loading dialog and requests the detail of orderId under tag 2. The reply rebuilds
     * goodsList, the confirmation list and the service-call list.
     */
    private void loadOrderDetail() {
        progressDialog = new LoadingDialog(context, R.style.transparentDialog2, "正在加载...");
        progressDialog.show();
        HttpRequester.sendRequest(NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.getorderinfo, orderId), HttpUrl.getorderinfo, httpHandler, 2, context);
    }

    /**
     * Sends an implicit broadcast with the action "update_table"; any receiver registered for that
     * action can refresh the table list.
     */
    private void sendUpdateTableBroadcast() {
        Intent intent = new Intent();
        intent.setAction("update_table");
        context.sendBroadcast(intent);

    }

    /**
     * //弹出提示更换用餐人数的界面
     */
    private void showPersonDialog() {
        // The dialog's hint stays visible while the field is empty, and the field is limited to
        // four characters, or two decimals when a dot is present.
        View dialogView = ToastUtil.inflateView(R.layout.dialog_person);
        final Dialog dialog = DialogUtil.createDialog(context, dialogView);
        Button bt_cancel = (Button) dialogView.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) dialogView.findViewById(R.id.bt_confirm);
        final EditText et_person = (EditText) dialogView.findViewById(R.id.et_person);
        final TextView tv_tips = (TextView) dialogView.findViewById(R.id.tv_tips);

        et_person.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_person.getText().toString().trim())) {
                    tv_tips.setVisibility(View.GONE);
                } else {
                    tv_tips.setVisibility(View.VISIBLE);
                }
                String text = s.toString();
                // When the text has a dot after the first character and more than two digits after
                // it, the digit at index+3 is deleted; for example, "2.345" becomes "2.34".
                // Without such a dot, input is capped at four characters, so "12345" becomes
                // "1234". Deleting changes the Editable, which runs this watcher again on the
                // shortened text.
                int index = text.indexOf(".");
                if (index > 0) {
                    if (text.length() - index - 1 > 2) {
                        s.delete(index + 3, index + 4);
                    }
                } else {
                    if (text.length() > 4) {
                        s.delete(4, 5);
                    }
                }
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field sets the diner count to 1; the value is only shown here and is
                // read back when the table is opened.
                String num = et_person.getText().toString().trim();
                if (TextUtils.isEmpty(num)) {
                    personNumView.setText("1");
                } else {
                    personNumView.setText(num);
                }
                dialog.cancel();
            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();

    }

    /**
     * //备注对话框
     */
    private void showNoteDialog() {
        // Edits the note shown on the table screen before the table is opened; the hint is hidden
        // while the field has text.
        View dialogView = ToastUtil.inflateView(R.layout.dialog_note);
        final Dialog dialog = DialogUtil.createDialog(context, dialogView);
        Button bt_cancel = (Button) dialogView.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) dialogView.findViewById(R.id.bt_confirm);
        final EditText et_memo = (EditText) dialogView.findViewById(R.id.et_memo);
        final TextView tv_tips = (TextView) dialogView.findViewById(R.id.tv_tips);

        et_memo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(et_memo.getText().toString().trim())) {
                    tv_tips.setVisibility(View.GONE);
                } else {
                    tv_tips.setVisibility(View.VISIBLE);
                }
            }
        });
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The trimmed note is kept in orderNote and shown in noteView; the open-table
                // request later reads it from noteView.
                orderNote = et_memo.getText().toString().trim();
                noteView.setText(orderNote);
                dialog.cancel();

            }
        });

        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();

    }


    /**
     * Inflates the table screen, wires clicks and the swipe list, and loads the order detail when
     * the table is already open. It reads orderId, tableName and personNum, which initData sets
     * from the host activity, so initData must have run first.
     */
    @Override
    public View createView() {
        //加载布局
        rootView = View.inflate(context, R.layout.fragment_tableinfo, null);
        fromTypeView = (TextView) rootView.findViewById(R.id.tv_from_type);
        kaitaiTimeView = (TextView) rootView.findViewById(R.id.tv_kaitai_time);
        orderNumView = (TextView) rootView.findViewById(R.id.tv_order_num);
        orderStatusView = (TextView) rootView.findViewById(R.id.tv_order_statu);
        personNumView = (TextView) rootView.findViewById(R.id.tv_person_num);
        tableNameView = (TextView) rootView.findViewById(R.id.tv_table_name);
        kaitaiView = (TextView) rootView.findViewById(R.id.tv_kaitai);
        noteView = (TextView) rootView.findViewById(R.id.tv_note);
        handlerLayout = (LinearLayout) rootView.findViewById(R.id.ll_handler);
        orderListLayout = (LinearLayout) rootView.findViewById(R.id.ll_orderlist);
        yixiadanLayout = (LinearLayout) rootView.findViewById(R.id.ll_yixiadan);
        callLayout = (LinearLayout) rootView.findViewById(R.id.ll_call);
        editList = (SwipeMenuListView) rootView.findViewById(R.id.lv_edit_list);
        handlerList = (ScrollListView) rootView.findViewById(R.id.lv_handler);
        callServiceList = (ScrollListView) rootView.findViewById(R.id.lv_call_service);

        // Change table, note, diner count, "show all" for confirmations and "show all" for
        // services all go to this fragment's onClick.
        rootView.findViewById(R.id.ll_change_table).setOnClickListener(this);

        rootView.findViewById(R.id.ll_note).setOnClickListener(this);
        rootView.findViewById(R.id.ll_person).setOnClickListener(this);

        rootView.findViewById(R.id.tv_find_all).setOnClickListener(this);
        rootView.findViewById(R.id.tv_find_allserives).setOnClickListener(this);

        // Before the table is opened, this view opens the table; for an open table, its listener
        // is replaced below with a reload.
        kaitaiView.setOnClickListener(this);
        //设置列表
        editList.setItemsCanFocus(true);
        //设置checkbox选择模式
        editList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Row taps do nothing; rows are acted on only through the swipe menu.
        editList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // Fresh lists replace the ones taken from the activity in initData. The tag 2 reply writes
        // goodsList back to the activity after filling it.
        goodsList = new ArrayList<GoodsSelectList>();
        orderTags = new ArrayList<String>();

        returnedGoods = new ArrayList<>();
        goodsAdapter = new GoodsSelectAdapter(goodsList, orderTags);

        editList.setAdapter(goodsAdapter);


        // create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            // The menu depends on the adapter's view type: type 0 (rows of type "1") gets a delete
            // button, type 1 (rows of type "0") gets a return button, and type 2 (headers and
            // returned rows) gets no buttons.
            @Override
            public void create(SwipeMenu menu) {
                switch (menu.getViewType()) {
                    case 0:
                        addDeleteItem(menu);
                        break;
                    case 1:
                        addReturnItem(menu);
                        break;
                }
            }

            /**
             * 添加删除按钮
             * @param menu
             */

            private void addDeleteItem(SwipeMenu menu) {
                // Builds an 80 dp wide white-titled "删除" button.
                SwipeMenuItem deleteItem = new SwipeMenuItem(context);
                deleteItem.setBackground(R.drawable.shape_delete);
                deleteItem.setWidth(toPx(80));
                deleteItem.setTitle("删除");
                deleteItem.setTitleColor(Color.WHITE);
                deleteItem.setTitleSize(18);
                menu.addMenuItem(deleteItem);
            }

            /**
             * 添加退菜按钮
             * @param menu
             */

            private void addReturnItem(SwipeMenu menu) {
                // Builds an 80 dp wide white-titled "退菜" button; its title is what the menu click
                // handler matches.
                SwipeMenuItem addItem = new SwipeMenuItem(context);
                addItem.setBackground(R.drawable.selector_change_table);
                addItem.setWidth(toPx(80));
                addItem.setTitle("退菜");
                addItem.setTitleColor(Color.WHITE);
                // set item title fontsize
                addItem.setTitleSize(18);

                // add to menu
                menu.addMenuItem(addItem);
            }
        };
        editList.setMenuCreator(creator);

        //swipemenulist点击事件
        editList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Only the first menu item's title is checked, and only the return button starts
                // an action; "删除" has no branch here.
                switch (menu.getMenuItem(0).getTitle()) {
                    case "退菜":

                        //先打开退菜

                        selectedPosition = position;
                        // Any exception while opening the return dialog is logged instead of
                        // crashing; selectedPosition stays set in that case.
                        try {
                            showReturnDialog(selectedPosition);
                        } catch (Exception e) {
                            Log.e("table", "onReceiveClientId -> 测试打开退菜" + e.toString());

                        }

                        Log.e("table", "onReceiveClientId -> 测试打开退菜");


                        break;
                }
                return false;
            }
        });

        // Any orderId other than "0" means the table is already open: the detail is loaded at once
        // and the open button becomes a refresh button.
        if (!orderId.equals("0")) {
            //之前已经下单了, 直接加载详情
            loadOrderDetail();
            kaitaiView.setText("刷新");
            kaitaiView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadOrderDetail();
                }
            });
        }

        // Shows the diner count and table name taken from the activity in initData.
        personNumView.setText(personNum);
        tableNameView.setText("桌号：" + tableName);
        return rootView;
    }


    /**
     * Copies login data from shared preferences and the table's ids, names and lists from
     * FoundingActivity, then starts the pay info request. It must run before createView, which
     * reads these fields.
     */
    @Override
    public void initData() {
        //获取默认的sp中的方式要保持一致
        prefs = BaseApplication.getPreferences();
        // Missing credentials read as empty strings and are still sent with later requests.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");


        //从FoundingActivity中拿过来队列
        goodsList = ((FoundingActivity) getActivity()).goodsList;
        // orderId "0" marks a table that has not been opened; the click handlers and createView
        // branch on this value.
        orderTags = ((FoundingActivity) getActivity()).orderTags;
        tableId = ((FoundingActivity) getActivity()).tableId;
        shopId = ((FoundingActivity) getActivity()).shopId;
        sourceId = ((FoundingActivity) getActivity()).typeId;

        orderId = ((FoundingActivity) getActivity()).orderId;
        tableName = ((FoundingActivity) getActivity()).tableName;
        personNum = ((FoundingActivity) getActivity()).personNum;

        // Pay info is requested whether or not the table is open.
        loadPayInfo();

        // A table that is not open always starts as a new order in the activity.
        if (orderId.equals("0")) {
            //之前还没下单过
            ((FoundingActivity) getActivity()).isNewOrder = true;
        }

    }

    /**
     * Dispatches clicks on the views registered in createView. Note and diner count may change
     * only before the table is opened, and the table may be changed only after.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_change_table:
                // Changing tables needs an existing order, so the current table and order id are
                // passed to ChangeTableActivity.
                if (!orderId.equals("0")) {
                    //更换桌台
                    Intent intent = new Intent(context, ChangeTableActivity.class);
                    intent.putExtra("old_table_id", tableId);
                    intent.putExtra("change_orderid", orderId);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast("请先开台");
                }
                break;
            case R.id.ll_note:
                //加上备注
                if (orderId.equals("0")) {
                    // Note edits are allowed only while orderId is "0"; afterwards a toast
                    // explains where to change it.
                    showNoteDialog();
                } else {
                    ToastUtil.showToast("只有在下单、结账页面才能修改备注");
                }
                break;
            case R.id.ll_person:
                //更换人数
                if (orderId.equals("0")) {
                    showPersonDialog();
                } else {
                    ToastUtil.showToast("只有在下单、结账页面才能修改用餐人数");
                }
                break;
            case R.id.tv_find_all:
                //查看全部待处理事宜
                Intent intent = new Intent(context, HandlerActivity.class);
                // Passes the pending confirmations, tags, order ids, diner count, note and shop
                // name to HandlerActivity, which lists every pending item.
                intent.putExtra("tableName", tableName);
                intent.putExtra("delete_id", orderInfoId);

                intent.putExtra("needList", needConfirms);
                intent.putExtra("handler_orderId", orderId);
                intent.putExtra("handler_orderTag", orderTags);
                intent.putExtra("personNum", personNum);
                intent.putExtra("note", orderNote);
                intent.putExtra("shopName", ((FoundingActivity) getActivity()).shopName);
                startActivity(intent);
                break;
            case R.id.tv_find_allserives:
                //查看全部呼叫服务

                visibleServerRows.clear();

                // Toggles between all service calls and the first two. A new adapter is set each
                // time because visibleServerRows was just cleared and refilled.
                if (!callExpanded) {
                    callExpanded = true;
                    visibleServerRows.addAll(serverRows);
                    serverAdapter = new ServerAdapter(visibleServerRows);
                    callServiceList.setAdapter(serverAdapter);

                } else {
                    callExpanded = false;
                    // The collapsed view repeats the rule from the detail reply: the first two
                    // rows when there are more than two, otherwise all of them.
                    if (serverRows.size() > 2) {
                        callLayout.setVisibility(View.VISIBLE);
                        //只要前两个
                        visibleServerRows.add(orderDetail.data.table_server.get(0));
                        visibleServerRows.add(orderDetail.data.table_server.get(1));
                        serverAdapter = new ServerAdapter(visibleServerRows);
                        callServiceList.setAdapter(serverAdapter);
                        serverAdapter.notifyDataSetChanged();
                    } else if (serverRows.size() <= 2) {
                        visibleServerRows.addAll(serverRows);
                        serverAdapter = new ServerAdapter(visibleServerRows);
                        callServiceList.setAdapter(serverAdapter);
                    }
                }

                break;
            case R.id.tv_kaitai:
                //开台或者刷新
                progressDialog = new LoadingDialog(context, R.style.transparentDialog2, "正在开台中...");
                progressDialog.show();
                // An empty diner count is sent as 1; the chosen value is also kept in personNum.
                if (TextUtils.isEmpty(personNumView.getText().toString().trim())) {
                    personNum = "1";
                } else {
                    //保存人数
                    personNum = personNumView.getText().toString().trim();
                }
                // Opens the table with the diner count, note, shop, table, source type and table
                // name; the reply comes back under tag 1.
                HttpRequester.sendRequest(ZCKaiTaiRequest.ZCKaiTaiRequest(username, password, HttpUrl.opentable, personNum, noteView.getText().toString().trim(), shopId, tableId, sourceId, tableName), HttpUrl.opentable, httpHandler, 1, context);
                break;
        }
    }

    //整单操作列表
    public class GoodsSelectAdapter extends BaseListAdapter {
        /**
         * Same list object as goodsList, so list changes made elsewhere show up after
         * notifyDataSetChanged.
         */
        private ArrayList<GoodsSelectList> items;

        /**
         * Header tags; a row whose order_tag is in here is drawn as a batch title.
         */
        private ArrayList<String> tags;

        /**
         * BaseListAdapter also gets the list, while this class keeps its own reference for
         * counting, typing and drawing rows.
         */
        public GoodsSelectAdapter(ArrayList<GoodsSelectList> items, ArrayList<String> tags) {
            super(items);
            this.items = items;
            this.tags = tags;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the row's order_tag string, not the row; getView compares and prints this
            // value for header rows.
            return items.get(position).order_tag;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header rows and any row whose type is not "1" cannot be clicked or chosen; only rows
            // of type "1" fall through to the base class.
            if (!TextUtils.isEmpty(items.get(position).order_tag) && tags.contains(items.get(position).order_tag)) {
                return false;
            } else if (!items.get(position).type.equalsIgnoreCase("1")) {
                return false;
            }
            return super.isEnabled(position);
        }

        @Override
        public int getItemViewType(int position) {
            // An empty type counts as view type 2, like headers and returned rows, so such rows
            // get no swipe menu.
            if (TextUtils.isEmpty(items.get(position).type)) {
                return 2;
            }
            // Type "1" maps to view type 0 and type "0" to view type 1; every other type,
            // including header "4" and returned "2", maps to 2.
            return items.get(position).type.equalsIgnoreCase("1") ? 0 : (items.get(position).type.equalsIgnoreCase("0") ? 1 : 2);
        }

        @Override
        public int getViewTypeCount() {
            // Three view types let the list recycle rows only within the same menu layout: delete,
            // return or none.
            return 3;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Positions past the end return the recycled view unchanged.
            if (position < items.size()) {
                final GoodsSelectList item = items.get(position);
                GoodsSelectHolder holder;
                if (convertView == null) {
                    holder = new GoodsSelectHolder();
                    convertView = View.inflate(context, R.layout.item_goods_select_list, null);
                    holder.titleLayout = (LinearLayout) convertView.findViewById(R.id.ll_title);
                    holder.bgLayout = (LinearLayout) convertView.findViewById(R.id.ll_bg);
                    holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
                    holder.priceView = (TextView) convertView.findViewById(R.id.tv_price);
                    holder.natureView = (TextView) convertView.findViewById(R.id.tv_nature);
                    holder.orderTagView = (TextView) convertView.findViewById(R.id.tv_order_tag);
                    holder.tagIcon = (ImageView) convertView.findViewById(R.id.iv_tag);
                    convertView.setTag(holder);
                } else {
                    holder = (GoodsSelectHolder) convertView.getTag();
                }

                // A non-empty order_tag that is also in tags draws a batch title instead of a
                // dish: "00" is the first order and others show their tag.
                if (!TextUtils.isEmpty(item.order_tag)) {
                    if (tags.contains(item.order_tag)) {
                        if ("00".equals(item.order_tag)) {
                            holder.titleLayout.setVisibility(View.VISIBLE);
                            holder.bgLayout.setVisibility(View.GONE);
                            holder.orderTagView.setText("首单");
                            holder.tagIcon.setBackgroundResource(R.mipmap.kaitai_shoudan);
                        } else {
                            // Compares the row's order_tag string with "0" to choose between the
                            // add-dish title and an "加单" title that includes the tag.
                            if ("0".equals(getItem(position))) {
                                holder.titleLayout.setVisibility(View.VISIBLE);
                                holder.bgLayout.setVisibility(View.GONE);
                                holder.orderTagView.setText("加菜");
                                holder.tagIcon.setBackgroundResource(R.mipmap.kaitai_jiadan);
                            } else {
                                holder.titleLayout.setVisibility(View.VISIBLE);
                                holder.bgLayout.setVisibility(View.GONE);
                                holder.orderTagView.setText("加单" + getItem(position));
                                holder.tagIcon.setBackgroundResource(R.mipmap.kaitai_jiadan);
                            }
                        }
                    }
                } else {
                    // Dish rows hide the title area; their background and text colours follow the
                    // row type: "1" normal, "0" added and "2" returned.
                    holder.titleLayout.setVisibility(View.GONE);
                    holder.bgLayout.setVisibility(View.VISIBLE);
                    switch (item.type) {
                        case "1":
                            //普通菜
                            holder.bgLayout.setBackgroundResource(R.drawable.selector_select_list2);
                            holder.nameView.setTextColor(getResources().getColorStateList(R.color.item_goods_select_selector));
                            holder.numView.setTextColor(getResources().getColorStateList(R.color.item_goods_select_selector));
                            holder.priceView.setTextColor(getResources().getColorStateList(R.color.item_goods_select_selector));
                            break;
                        case "0":
                            //加菜
                            holder.bgLayout.setBackgroundResource(R.drawable.selector_select_list);
                            holder.nameView.setTextColor(getResources().getColorStateList(R.color.item_goods_select_normal));
                            holder.numView.setTextColor(getResources().getColorStateList(R.color.item_goods_select_normal));
                            holder.priceView.setTextColor(getResources().getColorStateList(R.color.item_goods_select_normal));
                            break;
                        case "2":
                            //退菜
                            holder.bgLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
                            holder.nameView.setTextColor(getResources().getColorStateList(R.color.item_goods_select_tuikuan));
                            holder.numView.setTextColor(getResources().getColorStateList(R.color.item_goods_select_tuikuan));
                            holder.priceView.setTextColor(getResources().getColorStateList(R.color.item_goods_select_tuikuan));
                            break;
                    }

                    // For set meals, the component list is rebuilt from the nature JSON: every
                    // selected value name is joined with "、" and the trailing separator is
                    // dropped. For example, components A and B show as "【A、B】"; with no selected
                    // values, the line is hidden.
                    if ("taocan".equals(item.getType_id())) {
                        ArrayList<Nature> natures = JSON.parseObject(item.nature, new TypeReference<ArrayList<Nature>>() {
                        });

                        String name = item.getOld_name();

                        String nature = "";
                        for (int i = 0; i < natures.size(); i++) {
                            ArrayList<NatureValue> value = natures.get(i).value;
                            for (int j = 0; j < value.size(); j++) {
                                if (natures.get(i).value.get(j).is_select) {
                                    nature = nature + natures.get(i).value.get(j).name + "、";
                                }
                            }
                        }
                        holder.natureView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(nature)) {
                            holder.natureView.setText("【" + nature.substring(0, nature.length() - 1) + "】");
                        } else {
                            holder.natureView.setVisibility(View.GONE);
                        }


                        //打包的菜名前添加【打包】

                        if (item.getOpen_dabao()) {
                            // Takeaway rows get "【打包】" before the name, and returned rows
                            // additionally get "【退菜】" in front of that.
                            if (item.type.equals("1")) {
                                holder.nameView.setText("【打包】" + name);
                            } else if (item.type.equals("2")) {
                                holder.nameView.setText("【退菜】【打包】" + name);

                            } else {
                                holder.nameView.setText("【打包】" + name);
                            }
                        } else {
                            if (item.type.equals("1")) {
                                holder.nameView.setText(name);
                            } else if (item.type.equals("2")) {
                                holder.nameView.setText("【退菜】" + name);
                            } else {
                                holder.nameView.setText(name);
                            }
                        }
                    } else {
                        // Plain dishes never show the component line; their name gets the same
                        // takeaway and returned prefixes as set meals.
                        holder.natureView.setVisibility(View.GONE);

                        if (item.getOpen_dabao()) {
                            if (item.type.equals("1")) {
                                holder.nameView.setText("【打包】" + item.getName());
                            } else if (item.type.equals("2")) {
                                holder.nameView.setText("【退菜】【打包】" + item.getName());

                            } else {
                                holder.nameView.setText("【打包】" + item.getName());
                            }
                        } else {
                            if (item.type.equals("1")) {
                                holder.nameView.setText(item.getName());
                            } else if (item.type.equals("2")) {
                                holder.nameView.setText("【退菜】" + item.getName());
                            } else {
                                holder.nameView.setText(item.getName());
                            }
                        }
                    }

                    holder.numView.setText("x " + item.getNum());
                    // The line price is the portion count times the row's price parsed as a float,
                    // formatted to two decimals; for example, 2 portions at "12.5" show "￥25.00".
                    holder.priceView.setText("￥" + priceFormat.format(item.getNum() * Float.parseFloat(item.getPrice())));

                }
            }
            return convertView;
        }

        /**
         * Holds the row's views so a recycled view does not need findViewById again.
         */
        private class GoodsSelectHolder {
            private TextView nameView;
            private TextView numView;
            private TextView priceView;
            private TextView orderTagView;
            private TextView natureView;
            private ImageView tagIcon;
            private LinearLayout titleLayout;
            private LinearLayout bgLayout;
        }
    }

    /**
     * Draws service-call rows; each row's handle button sends that call's id under tag 3, and the
     * reply then reloads the order detail.
     */
    private class ServerAdapter extends BaseListAdapter {
        private ArrayList<ZCOrderDetailResponse.ServerRows> rows;

        public ServerAdapter(ArrayList<ZCOrderDetailResponse.ServerRows> rows) {
            super(rows);
            this.rows = rows;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row is captured final so the click listener sends the id of the row it was bound
            // with, even after the view is recycled.
            final ZCOrderDetailResponse.ServerRows row = rows.get(position);
            ServerHolder holder = null;
            if (convertView == null) {
                holder = new ServerHolder();
                convertView = View.inflate(context, R.layout.item_serverlist, null);
                holder.handleView = (TextView) convertView.findViewById(R.id.tv_handle_server);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_server_time);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_server_name);
                holder.typeView = (TextView) convertView.findViewById(R.id.tv_server_type);
                convertView.setTag(holder);
            } else {
                holder = (ServerHolder) convertView.getTag();
            }

            holder.nameView.setText(row.table_name + "{");
            holder.typeView.setText(row.type);
            holder.timeView.setText("呼叫时间：" + row.init_time);
            holder.handleView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpRequester.sendRequest(NormalIDRequest.NormalIDRequest(username, password, HttpUrl.handleserver, row.id), HttpUrl.handleserver, httpHandler, 3, context);
                }
            });

            return convertView;
        }

        class ServerHolder {
            private TextView nameView;
            private TextView typeView;
            private TextView timeView;
            private TextView handleView;
        }
    }

    /**
     * Draws pending confirmations with customer, dish, time and batch, and opens
     * HandleDetailActivity for the tapped entry.
     */
    private class NeedConfirmAdapter extends BaseListAdapter {
        private ArrayList<ZCOrderDetailResponse.NeedConfirm> confirms;

        public NeedConfirmAdapter(ArrayList<ZCOrderDetailResponse.NeedConfirm> confirms) {
            super(confirms);
            this.confirms = confirms;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reads from needConfirms, the same list object the adapter was built on in the detail
            // reply.
            ZCOrderDetailResponse.NeedConfirm confirm = needConfirms.get(position);
            NeedConfirmHolder holder = null;
            if (convertView == null) {
                holder = new NeedConfirmHolder();
                convertView = View.inflate(context, R.layout.item_handler, null);
                holder.customerView = (TextView) convertView.findViewById(R.id.tv_customer_info);
                holder.foodView = (TextView) convertView.findViewById(R.id.tv_foodname);
                holder.timeView = (TextView) convertView.findViewById(R.id.tv_handle_time);
                holder.tableView = (TextView) convertView.findViewById(R.id.tv_tabelname);
                holder.clickLayout = (LinearLayout) convertView.findViewById(R.id.ll_click);
                convertView.setTag(holder);
            } else {
                holder = (NeedConfirmHolder) convertView.getTag();
            }

            holder.customerView.setText("微信：" + confirm.partake_customer_name + "   顾客ID：" + confirm.partake_customer_id);
            holder.foodView.setText(confirm.food_name);
            holder.timeView.setText(confirm.init_time);
            // A jiacai_no of "0" marks the first order; any other value is shown as the add-dish
            // batch number.
            if (confirm.jiacai_no.equals("0")) {
                //第一次下单
                holder.tableView.setText("首单" + " | " + confirm.table_name);
            } else {
                //加菜
                holder.tableView.setText("加菜" + confirm.jiacai_no + " | " + confirm.table_name);
            }

            holder.clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the entry's customer, batch, time, table, note, order id, order field
                    // and its food and set-meal lists, together with the diner count and shop
                    // name, to HandleDetailActivity.
                    Intent intent = new Intent(context, HandleDetailActivity.class);
                    intent.putExtra("customer_name", confirms.get(position).partake_customer_name);
                    intent.putExtra("customer_id", confirms.get(position).partake_customer_id);
                    intent.putExtra("jiacai_no", confirms.get(position).jiacai_no);
                    intent.putExtra("init_time", confirms.get(position).init_time);
                    intent.putExtra("table_name", confirms.get(position).table_name);
                    //备注
                    intent.putExtra("note", confirms.get(position).note);
                    intent.putExtra("personNum", personNum);

                    intent.putExtra("personNum", personNum);
                    intent.putExtra("shopName", ((FoundingActivity) getActivity()).shopName);

                    intent.putExtra("nullify_id", confirms.get(position).order_id);
                    intent.putExtra("order_item_food_list", confirms.get(position).item.food_list);
                    intent.putExtra("order_item_foodpackage_array", confirms.get(position).item.foodpackage_array);

                    intent.putExtra("order_field", confirms.get(position).order_field);
                    startActivity(intent);
                }
            });


            return convertView;
        }

        /**
         * Holds the row's views for reuse when the list recycles a row.
         */
        class NeedConfirmHolder {

            TextView customerView;
            TextView foodView;
            TextView tableView;
            TextView timeView;

            LinearLayout clickLayout;

        }
    }
}
