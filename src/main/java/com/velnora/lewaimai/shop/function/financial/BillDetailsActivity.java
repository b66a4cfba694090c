/*
 * Lists the bill for one day, loading one page per request, with pull-to-refresh at both ends of
 * the list. initData reads the saved login, the account type and the day. initView wires the list
 * and sends the first request. loadBill and callBack share the page counter and the items list: a
 * pull down resets page to 1, and a successful reply clears the items for page 1 or appends to
 * them. ItemAdapter renders items, and each row's 查看 control opens OrderDetailActivity for that
 * row's order.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.financial.DataPageRequst;
import com.velnora.lewaimai.shop.bean.financial.HistoryBill2;
import com.velnora.lewaimai.shop.databinding.ActivityBillingDetailsBinding;
import com.velnora.lewaimai.shop.databinding.ItemBillingDetailsBinding;
import com.velnora.lewaimai.shop.function.takeout.OrderDetailActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 账单详情: the bill of one day (the "date2" extra), its total and its orders a page at a time; a
 * row's "查看" opens the takeout order.
 */
public class BillDetailsActivity extends BaseActivity {

    /**
     * Every request carries this tag; callBack ignores it.
     */
    private static final int REQUEST_MARK = 1;

    private ActivityBillingDetailsBinding binding;
    /**
     * The one list the adapter reads. It is changed only in requestSuccess, which then calls
     * notifyDataSetChanged.
     */
    private final ArrayList<HistoryBill2.BillOrderItem> items = new ArrayList<>();
    private ItemAdapter adapter;
    private String username, password, userType, date;
    /**
     * The next page to request. It starts at 1 and advances only after a reply with at least one
     * order.
     */
    private int page = 1;

    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            HistoryBill2 bill = new Gson().fromJson(jsonObj.toString(), HistoryBill2.class);
            // Page 1 means a fresh load, so old rows are dropped before the new ones are added.
            // Later pages append.
            if (page == 1) {
                items.clear();
            }
            // A reply without data leaves the header as it was. After the clear on page 1, it also
            // leaves the list empty.
            if (bill.data != null) {
                binding.tvPopTime.setText(bill.data.date);
                binding.tvTotal.setText(bill.data.bill_num);
                binding.tvTotalMoney.setText(bill.data.bill_money);
                binding.tvTotalMoneyType.setText("元");
                // Page advances only when orders arrive. Example: page 1 returns 20 rows, so page
                // becomes 2; page 2 returns 5 rows, so page becomes 3; page 3 returns none, so
                // page stays 3, and the next pull up asks for page 3 again.
                if (bill.data.data != null && bill.data.data.size() > 0) {
                    items.addAll(bill.data.data);
                    page++;
                }
            }
            // llYes and llNo are opposite states. Whichever of the list or the empty view applies
            // is shown, never both.
            binding.llYes.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
            binding.llNo.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(BillDetailsActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            // The login screen opens without finishing this activity.
            startActivity(new Intent(BillDetailsActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // This ends the pull-to-refresh animation; without it the list would stay in its
            // refreshing state.
            binding.lvRecords.onRefreshComplete();
        }
    };

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        userType = prefs.getString("type", "");
        // The day is both the title shown before the reply arrives and a request parameter for
        // every page.
        date = getIntent().getStringExtra("date2");
    }

    @Override
    public void initView() {
        binding = ActivityBillingDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("账单详情");
        binding.toolbar.setMenuText("");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // Replaced by bill.data.date once a reply carries data.
        binding.tvPopTime.setText(date);
        adapter = new ItemAdapter();
        binding.lvRecords.setAdapter(adapter);
        // BOTH enables the pull-down and pull-up gestures handled below.
        binding.lvRecords.setMode(PullToRefreshBase.Mode.BOTH);
        binding.lvRecords.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting before loading makes the reply count as page 1, so requestSuccess
                // clears the old rows.
                page = 1;
                loadBill();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests the current page value, which is already the next one after the last
                // non-empty reply.
                loadBill();
            }
        });
        loadBill();
    }

    private void loadBill() {
        // The page number is sent as a decimal string, for example "2".
        HashMap<String, String> params = DataPageRequst.DataPageRequst(username, password, HttpUrl.billdetail, date, page + "", userType);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.billdetail, callBack, REQUEST_MARK, this);
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, since the rows have no stable id of their own here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is re-bound rather than inflated again. Every field below is reset,
            // so no stale data carries over.
            ItemBillingDetailsBinding item = convertView == null
                    ? ItemBillingDetailsBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemBillingDetailsBinding.bind(convertView);
            final HistoryBill2.BillOrderItem order = items.get(position);
            item.tvOrderNo.setText(order.order_no);
            item.tvMoney.setText(order.money);
            // The listener is set again on each bind, so a recycled row opens its current order,
            // not the one it showed before.
            item.tvClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(BillDetailsActivity.this, OrderDetailActivity.class);
                    intent.putExtra("orderId", order.order_id);
                    startActivity(intent);
                }
            });
            return item.getRoot();
        }
    }
}
