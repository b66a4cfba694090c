/*
 * Fetches the bill history for the stored account and shows one row per entry with its order
 * count, amount and date, or a tip view when no entries come back. initFragmentData reads the
 * saved credentials, and createFragmentView binds the layout and calls loadBills, which shows a
 * loading dialog and sends the request. The callback fills the shared bills list and wraps it in a
 * fresh adapter, and each failure path closes the dialog. Tapping a row opens BillDetailsActivity
 * for that entry's date.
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

public class Nearly30Fragment extends BaseFragment {

    /**
     * The request is sent with this mark and the callback receives it back; requestSuccess acts
     * only on this value and ignores any other.
     */
    private static final int REQUEST_BILLS = 1;
    Unbinder unbinder;

    @BindView(R.id.lv_records)
    ListView lv_records;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    private View rootView;
  private  String username;
  private  String password;
  private  String userType;
    private SharedPreferences prefs;
    private BillHistoryAdapter adapter;

    /**
     * One list instance for the fragment's lifetime: the adapter and the row click handler read
     * this same object, so the callback refills it in place instead of replacing it.
     */
    private ArrayList<HistoryBill.BillHistoryItem> bills = new ArrayList<HistoryBill.BillHistoryItem>();
    private LoadingDialog loadingDialog;
    /**
     * Always two decimals with at least one integer digit, e.g. 12.5 becomes 12.50 and .3 becomes
     * 0.30.
     */
    private DecimalFormat moneyFormat = new DecimalFormat("#0.00");


    private void loadBills() {
        loadingDialog = new LoadingDialog(hostContext, R.style.transparentDialog2, "正在加载中…");
        loadingDialog.show();

        // username, password and userType come from initFragmentData and are still null if it has
        // not run; this fragment passes "3" as the fourth argument where Nearly7Fragment passes
        // "1".
        HashMap<String, String> map = HistoryBillRequst.HistoryBillRequst(username, password, HttpUrl.billhistory, "3", "", "",userType);

        // The reply arrives through callback tagged with REQUEST_BILLS, and the dialog shown above
        // is closed only inside that callback.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.billhistory, callback, REQUEST_BILLS, hostContext);

    }

    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_BILLS:
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    Gson gson = new Gson();
                    // Expects the reply to carry data.bill_history, because addAll needs a
                    // non-null list.
                    HistoryBill historyBill = gson.fromJson(jsonObj.toString(), HistoryBill.class);

                    // Clearing first makes each load replace the previous rows rather than append
                    // to them.
                    bills.clear();
                    bills.addAll(historyBill.data.bill_history);
                    if (bills.size() > 0) {
                        tv_tip.setVisibility(View.GONE);
                        lv_records.setVisibility(View.VISIBLE);
                        // A new adapter is built on every success, but it wraps the same bills
                        // list, so row positions match what onItemClick reads.
                        adapter = new BillHistoryAdapter(bills);
                        lv_records.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        tv_tip.setVisibility(View.VISIBLE);
                        lv_records.setVisibility(View.GONE);
                    }

                    break;

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Passes the error reply to ActivityUtils.processingAccountFreeze and leaves the list
            // untouched.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

            // LoginActivity is started without finishing anything here, so this fragment stays
            // underneath it.
            startActivity(new Intent(hostContext, LoginActivity.class));
        }

        // Network errors and unparsable replies only close the dialog; the list and tip keep
        // whatever the last successful load left.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }

        @Override
        public void requstJsonError(Object jsonObj, int mark, Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };

    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        userType = prefs.getString("type", "");

    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_nearlypublic, null);
        // Binding must come before the listener below, and before any reply arrives, because both
        // use lv_records and tv_tip.
        unbinder = ButterKnife.bind(this, rootView);
        loadBills();
        lv_records.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(hostContext, BillDetailsActivity.class);
                // position indexes bills directly, which works because the adapter draws from the
                // same list; the entry's init_date goes out under the key date2.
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

    private class BillHistoryAdapter extends MyBaseAdapter {
        private ArrayList<HistoryBill.BillHistoryItem> bills = new ArrayList<HistoryBill.BillHistoryItem>();

        public BillHistoryAdapter(ArrayList<HistoryBill.BillHistoryItem> mList) {
            super(mList);
            this.bills = mList;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            HistoryBill.BillHistoryItem bill = bills.get(i);
            ViewHolder holder;
            // A row is inflated only when the list has none to recycle; the ViewHolder kept in its
            // tag saves repeated findViewById calls.
            if (view == null) {
                holder = new ViewHolder();
                view = UIUtils.inflate(R.layout.item_history_records);
                holder.countText = (TextView) view.findViewById(R.id.tv_danshu);
                holder.moneyText = (TextView) view.findViewById(R.id.tv_money);
                holder.dateText = (TextView) view.findViewById(R.id.tv_date);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.countText.setText("共" + bill.num + "单");
            holder.dateText.setText(bill.init_date);
            // money is a string parsed to float, so a non-numeric value throws
            // NumberFormatException; for example "12.5" shows as +12.50.
            holder.moneyText.setText("+" + moneyFormat.format(Float.parseFloat(bill.money)));
            return view;
        }

        class ViewHolder {
            TextView countText;
            TextView moneyText;
            TextView dateText;
        }
    }
}
