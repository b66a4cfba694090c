/*
 * Requests the addresses bound to the account once, when the screen opens, and shows each
 * address's building name in a list. The callback refills the shared addresses list in place and
 * notifies the adapter, which reads its rows from that same list.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.upstairs.GetBindAddressResponse;
import com.velnora.lewaimai.shop.databinding.ActivityUpFloorBindBinding;
import com.velnora.lewaimai.shop.databinding.ItemUpBindFloorBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 楼店绑定: the buildings (group-meal addresses) whose orders this upstairs account delivers.
 */
public class UpFloorBindActivity extends BaseActivity {
    /**
     * There is only one request, so requestSuccess does not check the mark.
     */
    private static final int MARK_ADDRESSES = 1;

    private ActivityUpFloorBindBinding binding;
    /**
     * The adapter reads rows from this list by position, so it is refilled in place and never
     * replaced, which keeps the adapter and the activity on the same data.
     */
    private final List<GetBindAddressResponse.TuanAddress> addresses = new ArrayList<>();
    private AddressAdapter adapter;

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            GetBindAddressResponse response = new Gson().fromJson(jsonObj.toString(), GetBindAddressResponse.class);
            // Clearing first makes the reply replace whatever the list held; with no data in the
            // reply the list ends up empty.
            addresses.clear();
            if (response.data != null) {
                addresses.addAll(response.data);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(UpFloorBindActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen without finishing this one.
            startActivity(new Intent(UpFloorBindActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    @Override
    protected void initView() {
        binding = ActivityUpFloorBindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("楼店绑定");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        adapter = new AddressAdapter(addresses);
        binding.lvInfo.setAdapter(adapter);
        // The credentials are read here at request time, with "" when absent.
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        HashMap<String, String> params = NormalRequest.NormalRequest(prefs.getString("username", ""), prefs.getString("password", ""), HttpUrl.getUpTuan);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getUpTuan, callBack, MARK_ADDRESSES, this);
    }

    private class AddressAdapter extends MyBaseAdapter {
        /**
         * The same list the activity holds is handed to the base adapter.
         */
        AddressAdapter(List<GetBindAddressResponse.TuanAddress> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused by binding to its view rather than inflating a new one.
            // Inflating with the parent and false takes the list's layout params without attaching
            // the row, because the ListView adds it itself.
            ItemUpBindFloorBinding item = convertView == null
                    ? ItemUpBindFloorBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemUpBindFloorBinding.bind(convertView);
            // The row reads from the outer activity's addresses, the same list given to super.
            item.tvFloor.setText(addresses.get(position).building);
            return item.getRoot();
        }
    }
}
