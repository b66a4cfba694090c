/*
 * Loads one bill-history list with fixed request arguments and shows it, one row per entry with
 * order count, date and amount. initFragmentData reads the stored credentials, and
 * createFragmentView inflates and binds the layout and then sends the request; the reply comes
 * back through callback. A successful reply refills bills and shows either the list or, if it is
 * empty, a tip. Tapping a row opens BillDetailsActivity for that row's date.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.financial.HistoryBill;
import com.velnora.lewaimai.shop.bean.financial.HistoryBillRequst;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class Nearly15Fragment extends BaseFragment {

    /**
     * Sent with the request and echoed back to the callback; requestSuccess acts only when the
     * mark matches.
     */
    private static final int REQUEST_BILL_HISTORY = 1;
    @BindView(R.id.lv_records)
    ListView lv_records;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    Unbinder unbinder;

    private SharedPreferences preferences;
    private String username;
    private String password;
    private String userType;
    private LoadingDialog loadingDialog;
    private BillAdapter adapter;
    /**
     * The same list object is handed to BillAdapter, so ListView positions index straight into it
     * on item clicks.
     */
    private ArrayList<HistoryBill.BillHistoryItem> bills= new ArrayList<>();
    /**
     * Always at least one integer digit and exactly two decimals: 0.3 becomes 0.30 and 12.5
     * becomes 12.50.
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");

    private View rootView;

    /**
     * 获取历史账单列表
     */

    private void requestBillHistory() {

        // A new dialog is made for each request and kept in the field so every callback branch can
        // dismiss it.
        loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在加载中…");
        loadingDialog.show();

        // The credentials come from initFragmentData, which must run first, or they are still null
        // here.
        HashMap<String, String> map = HistoryBillRequst.HistoryBillRequst(username, password, HttpUrl.billhistory, "2", "", "", userType);

        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.billhistory, callback, REQUEST_BILL_HISTORY, hostContext);

    }

    /**
     * Each branch dismisses the dialog only if it exists and is still showing. A password error
     * also opens the login screen.
     */
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {

            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            startActivity(new Intent(hostContext, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            //历史账单列表
            if (mark == REQUEST_BILL_HISTORY) {

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                Gson gson = new Gson();
                HistoryBill bill = gson.fromJson(jsonObj.toString(), HistoryBill.class);
                // Refilled in place, so the adapter and the item-click listener keep reading the
                // same list.
                bills.clear();
                bills.addAll(bill.data.bill_history);
                if (bills.size() > 0) {
                    tv_tip.setVisibility(View.GONE);
                    lv_records.setVisibility(View.VISIBLE);
                    adapter = new BillAdapter(bills);
                    lv_records.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty result hides the list and shows the tip instead.
                    tv_tip.setVisibility(View.VISIBLE);
                    lv_records.setVisibility(View.GONE);
                }
            }


        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };


    @Override
    public void initFragmentData() {
        // Missing keys read as empty strings.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        userType = preferences.getString("type", "");
    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_nearlypublic,null);
        unbinder = ButterKnife.bind(this, rootView);

        requestBillHistory();

        lv_records.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(hostContext, BillDetailsActivity.class);
                // position indexes bills directly; that row's init_date is passed under the extra
                // key date2.
                intent.putExtra("date2", bills.get(position).init_date);
                hostContext.startActivity(intent);
            }
        });


        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private class BillAdapter extends MyBaseAdapter{

        private ArrayList<HistoryBill.BillHistoryItem> bills;
        public BillAdapter(ArrayList<HistoryBill.BillHistoryItem> mList) {
            super(mList);
            bills = mList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder ;
            HistoryBill.BillHistoryItem item = bills.get(position);
            // Recycled rows keep their ViewHolder in the tag, so findViewById runs only once per
            // inflated row.
            if(convertView==null){
                holder = new ViewHolder();
                convertView= UIUtils.inflate(R.layout.item_history_records );
                holder.tvOrderCount = (TextView) convertView.findViewById(R.id.tv_danshu);
                holder.tvMoney = (TextView) convertView.findViewById(R.id.tv_money);
                holder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            // Example: num 5 gives 共5单.
            holder.tvOrderCount.setText("共" + item.num + "单");
            holder.tvDate.setText(item.init_date);
            // money is a string parsed to a float before formatting, so "12.5" shows as +12.50; a
            // non-numeric value throws NumberFormatException.
            holder.tvMoney.setText("+" + priceFormat.format(Float.parseFloat(item.money)));
            return convertView;
        }


        class ViewHolder{
            TextView tvOrderCount ;
            TextView tvMoney ;
            TextView tvDate ;
        }
    }
}
