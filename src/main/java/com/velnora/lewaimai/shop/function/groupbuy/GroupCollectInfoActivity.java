/*
 * Shows where the group-buy shop is paid. initView sets up the toolbar and sends one request with
 * the stored credentials. A successful reply fills the five text fields from its data part.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupBuyCollectInfoResponse;
import com.velnora.lewaimai.shop.databinding.ActivityGroupCollectInfoBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 收款信息 of the group-buy shop: the bank account its takings are paid to.
 */
public class GroupCollectInfoActivity extends BaseActivity {

    private ActivityGroupCollectInfoBinding binding;

    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Only the data part is used. If it is null the fields keep their layout text and no
            // message is shown.
            GetGroupBuyCollectInfoResponse.GroupBuyCollectInfo info =
                    new Gson().fromJson(jsonObj.toString(), GetGroupBuyCollectInfoResponse.class).data;
            if (info != null) {
                binding.nameText.setText(info.bankusername);
                binding.accountText.setText(info.bankcard_no);
                binding.bankText.setText(info.headbankname);
                binding.subBankText.setText(info.bankname);
                binding.addressText.setText(info.address);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // A failure is only passed to the account-freeze handling. The screen shows no error
            // of its own.
            ActivityUtils.processingAccountFreeze(GroupCollectInfoActivity.this, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(GroupCollectInfoActivity.this, LoginActivity.class));
        }
    };

    @Override
    public void initView() {
        binding = ActivityGroupCollectInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("收款信息");
        // Empty menu text, and onMenuClick does nothing, so the toolbar only offers back.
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
        // Missing credentials are sent as empty strings.
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        HashMap<String, String> params = NormalRequest.NormalRequest(prefs.getString("username", ""),
                prefs.getString("password", ""), HttpUrl.get_group_buy_collect_info);
        // callBack ignores the mark, so the 1 here only tags the request.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.get_group_buy_collect_info, callBack, 1, this);
    }
}
