/*
 * Lists the group-buy shop's branches from a paged server request. Pull down or onResume sets page
 * to 1 and calls loadShops. Pull up calls it with the current page. callBack empties shops when
 * the reply is for page 1, appends any rows, moves page on only when rows came back, and refreshes
 * ShopAdapter, which draws each row from shops. A tapped row or the menu opens the branch editor.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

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
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupSubShopResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupSubShop;
import com.velnora.lewaimai.shop.databinding.ActivityGroupSubShopBinding;
import com.velnora.lewaimai.shop.databinding.ItemGroupSubShopBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 分店管理: the group-buy shop's branches, a page at a time. The menu adds a branch and a row
 * edits it (GroupSubShopInfoActivity, "type" 1 new, 2 edit with the branch as "info").
 */
public class GroupSubShopActivity extends BaseActivity {

    private ActivityGroupSubShopBinding binding;
    /**
     * The adapter's only data. Replies append to it, and a page-1 reply replaces it.
     */
    private final ArrayList<GroupSubShop> shops = new ArrayList<>();
    private ShopAdapter adapter;
    private String username, password;
    /**
     * The next page to request. It starts at 1 and is advanced only by a reply that has rows.
     */
    private int page = 1;

    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            GetGroupSubShopResponse response = new Gson().fromJson(jsonObj.toString(), GetGroupSubShopResponse.class);
            // The list is cleared when the page-1 reply arrives, not when it is requested, so old
            // rows stay until then. After pages 1 and 2 page is 3, and a pull down sets it to 1.
            // The reply then clears the list, adds its rows and sets page to 2.
            if (page == 1) {
                shops.clear();
            }
            // An empty or missing page leaves page unchanged, so the next pull up asks for the
            // same page again.
            if (response.data != null && response.data.datas != null && response.data.datas.size() > 0) {
                shops.addAll(response.data.datas);
                page++;
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(GroupSubShopActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(GroupSubShopActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestComplete() {
            // Stops the pull indicator whichever direction started the load.
            super.onRequestComplete();
            binding.listView.onRefreshComplete();
        }
    };

    @Override
    public void initData() {
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {
        binding = ActivityGroupSubShopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("分店管理");
        binding.toolbar.setMenuText("新建分店");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                Intent intent = new Intent(GroupSubShopActivity.this, GroupSubShopInfoActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });
        binding.emptyBinding.tvEmptyInfo.setText("暂无分店");
        // The empty view appears whenever shops has no rows.
        binding.listView.setEmptyView(binding.emptyBinding.getRoot());
        adapter = new ShopAdapter();
        binding.listView.setAdapter(adapter);
        // BOTH allows both gestures: down reloads from page 1, up loads the next page.
        binding.listView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                loadShops();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No reset here, so this asks for whatever page the last reply left.
                loadShops();
            }
        });
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the pull-to-refresh header.
                Intent intent = new Intent(GroupSubShopActivity.this, GroupSubShopInfoActivity.class);
                intent.putExtra("type", 2);
                // The shop at position - 1 is sent as the "info" extra, with type 2 marking an
                // edit.
                intent.putExtra("info", shops.get(position - 1));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A branch added or edited shows when coming back.
        page = 1;
        // onResume also runs when the screen first opens, so this is the first load as well.
        loadShops();
    }

    private void loadShops() {
        // Pages hold 20 rows. The page number and size are sent as strings.
        HashMap<String, String> params = NormalRequest.NormalPageRequest(username, password, HttpUrl.get_group_buy_shop_list, page + "", "20");
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.get_group_buy_shop_list, callBack, 1, this);
    }

    private class ShopAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shops.size();
        }

        @Override
        public Object getItem(int position) {
            return shops.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is rebound rather than inflated again.
            ItemGroupSubShopBinding item = convertView == null
                    ? ItemGroupSubShopBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemGroupSubShopBinding.bind(convertView);
            GroupSubShop shop = shops.get(position);
            item.nameText.setText(shop.name);
            item.addressText.setText(shop.address);
            item.phoneText.setText(shop.service_phone);
            // Start 09:00 and stop 21:00 give "<week_show> 09:00-21:00".
            item.dateText.setText(shop.week_show + " " + shop.shop_start_time + "-" + shop.shop_stop_time);
            // Only status "1" shows 营业中. Any other value, null included, shows 休息中.
            item.statusText.setText("1".equals(shop.status) ? "营业中" : "休息中");
            return item.getRoot();
        }
    }
}
