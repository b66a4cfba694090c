/*
 * Lists withdrawals page by page and shows the withdrawable balance. initData reads the
 * credentials and an optional "type" extra, and picks the record URL by the stored role. onResume
 * and pull-down reset page to 1 and call loadRecords, while pull-up asks for the page after the
 * last one loaded. The callback clears the list when the reply is for page 1, then appends rows,
 * advances page, toggles the empty and non-empty panes and refreshes the adapter. Tapping a row
 * opens its details by log_id.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.financial.TiXianRecords;
import com.velnora.lewaimai.shop.bean.financial.TiXianRecordsRequst;
import com.velnora.lewaimai.shop.databinding.ActivityWithdrawalRecordsBinding;
import com.velnora.lewaimai.shop.databinding.ItemWithdrawalRecordsBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 提现记录: the withdrawable balance and the withdrawals, a page at a time; a row opens its
 * details (WithdrawalDetailsActivity, where a failed one can be withdrawn again). Role "15" reads
 * the group-buy account, "18" the community-buy account, any other the shop's finance.
 */
public class WithdrawalRecordsActivity extends BaseActivity {

    private static final int REQUEST_MARK = 1;

    private ActivityWithdrawalRecordsBinding binding;
    /**
     * Shared by the callback that fills it, the adapter that draws it and the click listener that
     * reads log_id from it.
     */
    private final ArrayList<TiXianRecords.B> records = new ArrayList<>();
    private RecordAdapter adapter;
    private String username, password, type, url;
    /**
     * The next page to request. It advances only after a non-empty reply: after pages 1 and 2 load
     * it is 3, and an empty page 3 leaves it at 3 for the next pull-up.
     */
    private int page = 1;

    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            TiXianRecords response = new Gson().fromJson(jsonObj.toString(), TiXianRecords.class);
            // Clearing happens when the reply arrives, not when the refresh starts, so the old
            // rows stay visible until page 1 comes back.
            if (page == 1) {
                records.clear();
            }
            if (response.data != null) {
                // Every reply updates the balance, including replies for later pages.
                binding.tvAvailableBalance.setText(response.data.can_money);
                if (response.data.data != null && response.data.data.size() > 0) {
                    records.addAll(response.data.data);
                    page++;
                }
            }
            // Exactly one of the two panes is visible, chosen by whether any record is held,
            // including rows kept from earlier pages.
            binding.llYes.setVisibility(records.isEmpty() ? View.GONE : View.VISIBLE);
            binding.llNo.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(WithdrawalRecordsActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(WithdrawalRecordsActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // Ends the pull-to-refresh indicator once the request is over.
            binding.lvRecords.onRefreshComplete();
        }
    };

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // A missing extra becomes "", so the request parameter is never null.
        type = getIntent().getStringExtra("type");
        if (type == null) {
            type = "";
        }
        // Role "15" and role "18" each use their own record URL; any other role, including an
        // empty one, uses the shop's withdrawal records.
        String roleType = prefs.getString("role_type", "");
        if (roleType.equals("15")) {
            url = HttpUrl.group_account_withdraw_record;
        } else if (roleType.equals("18")) {
            url = HttpUrl.c_withdraw_record;
        } else {
            url = HttpUrl.withdrawrecord;
        }
    }

    @Override
    public void initView() {
        binding = ActivityWithdrawalRecordsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("提现记录");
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
        adapter = new RecordAdapter();
        binding.lvRecords.setAdapter(adapter);
        // BOTH turns on pull-down to reload and pull-up to load more.
        binding.lvRecords.setMode(PullToRefreshBase.Mode.BOTH);
        binding.lvRecords.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page makes the reply clear the list before page 1 is added.
                page = 1;
                loadRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadRecords();
            }
        });
        binding.lvRecords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the pull-to-refresh header.
                Intent intent = new Intent(WithdrawalRecordsActivity.this, WithdrawalDetailsActivity.class);
                // Positions count the header row, so list row 1 is records[0].
                intent.putExtra("log_id", records.get(position - 1).log_id);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A withdrawal made again on the details screen shows when coming back.
        page = 1;
        loadRecords();
    }

    private void loadRecords() {
        // The page goes as a string, with an empty fourth argument and the type extra last.
        HashMap<String, String> params = TiXianRecordsRequst.TiXianRecordsRequst(username, password, url, "", page + "", type);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callBack, REQUEST_MARK, this);
    }

    /** 0 平台审核中, 1 处理中, 2 提现成功, 3 提现失败 (as on the details screen). */
    static String statusText(String status) {
        // String.valueOf turns a null status into "null", which falls to the default and shows no
        // text instead of throwing.
        switch (String.valueOf(status)) {
            case "0":
                return "平台审核中";
            case "1":
                return "处理中";
            case "2":
                return "提现成功";
            case "3":
                return "提现失败";
            default:
                return "";
        }
    }

    /**
     * Reads records directly, so notifyDataSetChanged after each reply is enough to redraw it.
     */
    private class RecordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are rebound with bind rather than inflated again.
            ItemWithdrawalRecordsBinding item = convertView == null
                    ? ItemWithdrawalRecordsBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemWithdrawalRecordsBinding.bind(convertView);
            TiXianRecords.B record = records.get(position);
            item.dateText.setText(record.date);
            item.desText.setText("提现");
            item.moneyText.setText(record.money);
            item.statusText.setText(statusText(record.status));
            // Only status "3" (failed) is red. Every other status, including unknown ones, is
            // green.
            item.statusText.setTextColor("3".equals(record.status) ? 0xffff2323 : 0xff4caf50);
            return item.getRoot();
        }
    }
}
