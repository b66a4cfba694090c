/*
 * Shows a table's pending confirmation entries, which arrive in the launching Intent, and lets the
 * user clear them on the server or reload them. initData reads the stored credentials from app
 * preferences and reads the order ids, names and entry list from Intent extras. initView then
 * binds that list to NeedConfirmAdapter. Each button click shows a loading dialog and sends a
 * request tagged with code 1 (clear items) or code 2 (reload order info), and responseHandler
 * branches on that code when the reply arrives. Tapping a row opens HandleDetailActivity with that
 * entry's fields plus the screen-level person count and shop name.
 */
package com.velnora.lewaimai.shop.function.zhengcan;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseListAdapter;
import com.velnora.lewaimai.shop.bean.NormalOrderIDRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.HandlerRequest;
import com.velnora.lewaimai.shop.bean.zhengcan.ResponseOrderId;
import com.velnora.lewaimai.shop.bean.zhengcan.ZCOrderDetailResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.widget.ScrollListView;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public class HandlerActivity extends BaseActivity {
    private String username;
    private String password;
    /**
     * Order id sent with the reload request (code 2). Unlike the other fields it is
     * package-private.
     */
    String handlerOrderId;
    private ScrollListView listView;
    private AlertDialog alertDialog;
    private NeedConfirmAdapter adapter;
    private SharedPreferences prefs;
    /**
     * Id sent together with the jiacai_no list in the clear request (code 1).
     */
    private String deleteId;
    private String personNum;//人数
    private String shopName;
    private String tableName;
    private LoadingDialog loadingDialog;
    /**
     * The same list instance is handed to NeedConfirmAdapter, so the code-2 reply must refill it
     * in place. Assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<ZCOrderDetailResponse.NeedConfirm> needList;

    /**
     * Every callback dismisses loadingDialog when it is showing, so the spinner closes whatever
     * the outcome. The null check is needed because the dialog is only created on a button click.
     */
    private BaseHandler responseHandler = new BaseHandler(this) {
        @Override
        public void onFinished(Message msg) {
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onSuccessException(Message msg, Exception e) {
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(HandlerActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(HandlerActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(HandlerActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(HandlerActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            }catch (Exception ee){

            }
        }

        @Override
        public void onSuccess(final JSONObject json, final int requestCode) {
            // The codes 1 and 2 match those passed to HttpRequester.sendRequest in onClick. Any
            // other code is ignored.
            switch (requestCode){
                case 1://删除回调
                    if(loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    ResponseOrderId responseOrderId = new Gson().fromJson(json.toString(), ResponseOrderId.class);
                    String errmsg = responseOrderId.errmsg;
                    // Only errmsg "ok" (compared ignoring case) is treated as success. Any other
                    // value just dismisses the loading dialog and leaves the screen as it is.
                    if(errmsg.equalsIgnoreCase("ok")){
                        alertDialog = new AlertDialog.Builder(HandlerActivity.this).create();
                        alertDialog.show();
                        alertDialog.getWindow().setContentView(R.layout.dialog_todealsuccess);
                        // After 3 * 1000 = 3000 ms the success dialog closes, ZhengCanActivity
                        // opens and this screen finishes, so the confirmation stays visible for
                        // three seconds.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                alertDialog.dismiss();
                                startActivity(new Intent(HandlerActivity.this, ZhengCanActivity.class));
                                finish();
                            }
                        }, 3*1000);
                    }
                    break;
                case 2://顾客通知回调
                    if(loadingDialog != null && loadingDialog.isShowing()){
                        loadingDialog.dismiss();
                    }
                    ZCOrderDetailResponse response = new Gson().fromJson(json.toString() , ZCOrderDetailResponse.class);
                    // Clears and refills rather than reassigning, because the adapter reads this
                    // same list. notifyDataSetChanged then redraws the rows.
                    needList.clear();
                    needList.addAll(response.data.need_confirm_array);
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject json, int requestCode) {
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onNetworkError(Message msg) {
            super.onNetworkError(msg);
            if(loadingDialog != null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }

        @Override
        public void onLoginExpired(JSONObject json, int requestCode) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            Intent intent = new Intent(HandlerActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    @Override
    public void initView() {
        setContentView(R.layout.activity_handler);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.ll_notify).setOnClickListener(this);
        listView = (ScrollListView)findViewById(R.id.slv_handler);
        TextView tableNameView = (TextView)findViewById(R.id.tv_table_name);
        tableNameView.setText(tableName);
        adapter = new NeedConfirmAdapter(needList);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        deleteId = getIntent().getStringExtra("delete_id");
        personNum = getIntent().getStringExtra("personNum");
        handlerOrderId = getIntent().getStringExtra("handler_orderId");
        tableName = getIntent().getStringExtra("tableName");
        shopName = getIntent().getStringExtra("shopName");
        needList = (ArrayList<ZCOrderDetailResponse.NeedConfirm>) getIntent().getSerializableExtra("needList");
    }

    /**
     * Collects the jiacai_no of every listed entry as an integer for the clear request. The list
     * lives on the activity, not inside the click handler.
     */
    ArrayList<Integer> jiacaiNos = new ArrayList<>();

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_delete:
                loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中...");
                loadingDialog.show();
                // Each jiacai_no must be a decimal integer string, or parseInt throws. For
                // example, entries "0" and "3" give [0, 3], which fastjson serializes to "[0,3]"
                // and sends with deleteId.
                for (int i = 0; i < needList.size(); i++) {
                    jiacaiNos.add(Integer.parseInt(needList.get(i).jiacai_no));
                }
                String jiacaiNosJson = JSON.toJSONString(jiacaiNos);
                HttpRequester.sendRequest(HandlerRequest.handlerRequest(username, password, HttpUrl.clearorderitem, deleteId, jiacaiNosJson),HttpUrl.clearorderitem,responseHandler,1, this);
                break;
            case R.id.ll_notify:
                loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中...");
                loadingDialog.show();
                // Reloads the order by handlerOrderId. The code-2 reply replaces needList's
                // contents.
                HttpRequester.sendRequest(NormalOrderIDRequest.NormalOrderIDRequest(username, password, HttpUrl.getorderinfo, handlerOrderId),HttpUrl.getorderinfo,responseHandler,2, this);
                break;
            case R.id.rl_back:
                finish();
                break;
        }

    }

    /**
     * Keeps its own reference to the list it hands to BaseListAdapter, and getView reads rows from
     * that reference.
     */
    private class NeedConfirmAdapter extends BaseListAdapter {
        private ArrayList<ZCOrderDetailResponse.NeedConfirm> needConfirms;

        public NeedConfirmAdapter(ArrayList<ZCOrderDetailResponse.NeedConfirm> needConfirms) {
            super(needConfirms);
            this.needConfirms = needConfirms;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ZCOrderDetailResponse.NeedConfirm needConfirm = needConfirms.get(position);
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(HandlerActivity.this, R.layout.item_handler_list, null);
                viewHolder.weixinNameView = (TextView)convertView.findViewById(R.id.tv_weixin_name);
                viewHolder.orderContentView = (TextView)convertView.findViewById(R.id.tv_order_content);
                viewHolder.customerIdView = (TextView)convertView.findViewById(R.id.tv_customer_id);
                viewHolder.timeView = (TextView)convertView.findViewById(R.id.tv_time);
                viewHolder.tableNameView = (TextView)convertView.findViewById(R.id.tv_table_name);
                viewHolder.clickLayout = (LinearLayout)convertView.findViewById(R.id.ll_click);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.customerIdView.setText("顾客ID：" + needConfirm.partake_customer_id);
            viewHolder.weixinNameView.setText("微信：" + needConfirm.partake_customer_name);
            viewHolder.tableNameView.setText(needConfirm.food_name);
            viewHolder.timeView.setText(needConfirm.init_time);
            // The label depends on jiacai_no. For table "A3", "0" gives "首单 | A3" and "2" gives
            // "加菜2 | A3".
            if (needConfirm.jiacai_no.equals("0")) {
                viewHolder.tableNameView.setText("首单" + " | " + needConfirm.table_name);
            } else {
                viewHolder.tableNameView.setText("加菜" + needConfirm.jiacai_no + " | " + needConfirm.table_name);
            }
            // A new listener is set on every bind, so a recycled row opens the entry at its
            // current position. The entry's order_id is passed under the key "nullify_id", and its
            // item food list and package array go as extras.
            viewHolder.clickLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(HandlerActivity.this, HandleDetailActivity.class);
                    intent.putExtra("customer_name", needConfirms.get(position).partake_customer_name);
                    intent.putExtra("customer_id", needConfirms.get(position).partake_customer_id);
                    intent.putExtra("jiacai_no", needConfirms.get(position).jiacai_no);
                    intent.putExtra("init_time", needConfirms.get(position).init_time);
                    intent.putExtra("table_name", needConfirms.get(position).table_name);
                    intent.putExtra("note", needConfirms.get(position).note);
                    intent.putExtra("personNum", personNum);
                    intent.putExtra("shopName", shopName);
                    intent.putExtra("nullify_id", needConfirms.get(position).order_id);
                    intent.putExtra("order_item_food_list", needConfirms.get(position).item.food_list);
                    intent.putExtra("order_item_foodpackage_array", needConfirms.get(position).item.foodpackage_array);
                    intent.putExtra("order_field", needConfirms.get(position).order_field);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Holds the row views found once at inflation, so later binds skip findViewById.
         */
        class ViewHolder {
            TextView tableNameView;
            TextView timeView;
            TextView customerIdView;
            TextView weixinNameView;
            TextView orderContentView;
            LinearLayout clickLayout;
        }
    }
}
