/*
 * Shows the logged-in account's summary and a menu of rows that each open another screen.
 * refresh() sends two requests, account info and unread notification count, with different marks;
 * the shared callBack routes each answer by mark to the header or to the red dot. The view binding
 * is set in onCreateView and cleared in onDestroyView, and both the callback and refresh() return
 * early while it is null, so answers arriving after the view is gone are dropped. Credentials and
 * the role come from shared preferences read in initFragmentData.
 */
package com.velnora.lewaimai.shop.function.communitybuy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.CountResponse;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.databinding.FragmentCMineBinding;
import com.velnora.lewaimai.shop.function.about.AboutActivity;
import com.velnora.lewaimai.shop.function.about.MyAccountActivity;
import com.velnora.lewaimai.shop.function.financial.FinancialCenterActivity2;
import com.velnora.lewaimai.shop.function.msgcenter.MessageCenterActivity;
import com.velnora.lewaimai.shop.function.set.PrintSettingActivity2;
import com.velnora.lewaimai.shop.function.set.SettingActivity;
import com.velnora.lewaimai.shop.function.tongzhi.TongZhiActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * "我的" of the community-buy and group-buy homes: the account, today's income and orders, the
 * finance centre, community order/finance statistics (role 18 only; group buy has its own
 * statistics tab), account, printing, notices, messages, settings and about.
 */
public class CMineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Marks that tell the shared callBack which of the two refresh requests answered.
     */
    private static final int MARK_USER_INFO = 1;
    private static final int MARK_UNREAD = 2;

    private FragmentCMineBinding binding;
    private SharedPreferences prefs;
    private String username, password, roleType;
    private UserInfoResponse userInfo;

    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Answers can arrive after onDestroyView has cleared the binding; touching views then
            // would throw a NullPointerException.
            if (binding == null) {
                return;
            }
            Gson gson = new Gson();
            if (mark == MARK_USER_INFO) {
                userInfo = gson.fromJson(jsonObj.toString(), UserInfoResponse.class);
                if (userInfo.data != null) {
                    showUserInfo(userInfo.data);
                }
            } else if (mark == MARK_UNREAD) {
                CountResponse count = gson.fromJson(jsonObj.toString(), CountResponse.class);
                // A missing, empty or "0" count hides the dot; INVISIBLE keeps its space in the
                // layout, unlike GONE.
                if (count.data == null || TextUtils.isEmpty(count.data.count) || "0".equals(count.data.count)) {
                    binding.redDot.setVisibility(View.INVISIBLE);
                } else {
                    // Any other count, e.g. "5", is shown on the dot as it came.
                    binding.redDot.setVisibility(View.VISIBLE);
                    binding.redDot.setText(count.data.count);
                }
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failures go to the shared account-freeze handling together with the server's JSON.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(hostContext, LoginActivity.class));
        }

        // Network errors are ignored here; the page keeps what it already shows.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // onCreateView uses roleType to decide whether the statistics rows are shown, so these
        // reads must run before the view is created; a missing role reads as "" and hides them.
        roleType = prefs.getString("role_type", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCMineBinding.inflate(inflater, container, false);
        // Every row shares this fragment's onClick, which tells them apart by comparing the view
        // against the binding's fields.
        View[] rows = {binding.financialLayout, binding.financeStatLayout, binding.orderStatLayout,
                binding.changePasswordLayout, binding.printLayout, binding.noticeLayout,
                binding.messageLayout, binding.settingLayout, binding.aboutLayout};
        for (View row : rows) {
            row.setOnClickListener(this);
        }
        // Only role "18" keeps the order and finance statistics rows.
        if (!"18".equals(roleType)) {
            binding.financeStatLayout.setVisibility(View.GONE);
            binding.orderStatLayout.setVisibility(View.GONE);
        }
        // Loads data as soon as the binding exists, since refresh() does nothing before that.
        refresh();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Reloads the account and the unread message count; the host calls it when the tab is shown.
     */
    public void refresh() {
        // Before onCreateView or after onDestroyView there is no view to fill, so no request is
        // sent.
        if (binding == null) {
            return;
        }
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getuserinfoUrl);
        // The two requests run independently; either may answer first, and each answer updates
        // only its own part of the screen.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getuserinfoUrl, callBack, MARK_USER_INFO, hostContext);
        HashMap<String, String> countParams = NormalRequest.NormalRequest(username, password, HttpUrl.getnotifynotreadnumberUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, countParams, HttpUrl.getnotifynotreadnumberUrl, callBack, MARK_UNREAD, hostContext);
    }

    private void showUserInfo(UserInfoResponse.UserInfoData data) {
        binding.shopNameText.setText(data.username);
        // Empty income or order counts fall back to "0.00" and "0" instead of a blank field.
        binding.todayIncomeText.setText(TextUtils.isEmpty(data.today_price) ? "0.00" : data.today_price);
        binding.todayOrderText.setText(TextUtils.isEmpty(data.today_num) ? "0" : data.today_num);
        if (!TextUtils.isEmpty(data.level_name)) {
            binding.shopLevelText.setVisibility(View.VISIBLE);
            binding.shopLevelText.setText(data.level_name);
        } else {
            binding.shopLevelText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.level_due_date)) {
            binding.dueDateText.setVisibility(View.VISIBLE);
            // Only the text before the first space is kept, e.g. "A B" shows as "A".
            binding.dueDateText.setText("到期时间：" + data.level_due_date.split(" ")[0]);
        } else {
            binding.dueDateText.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data.image)) {
            // A failed download falls back to the same placeholder used when no image URL is
            // given.
            Picasso.with(hostContext).load(data.image).error(R.mipmap.mine_phone).into(binding.shopLogo);
        } else {
            binding.shopLogo.setImageResource(R.mipmap.mine_phone);
        }
        // The bound phone is saved under "phone" in the shared preferences each time the account
        // loads.
        prefs.edit().putString("phone", data.bind_phone).apply();
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        if (v == binding.financialLayout) {
            // The finance centre opens unless is_finance is exactly "false"; a missing value reads
            // as "" and is allowed.
            if (!"false".equals(prefs.getString("is_finance", ""))) {
                intent = new Intent(hostContext, FinancialCenterActivity2.class);
            } else {
                UIUtils.showToastSafe("您没有查看财务中心模块权限");
            }
        } else if (v == binding.orderStatLayout) {
            intent = new Intent(hostContext, COrderStaActivity.class);
            // Types 1 and 2 select order and finance statistics in COrderStaActivity.
            intent.putExtra("type", 1);
        } else if (v == binding.financeStatLayout) {
            intent = new Intent(hostContext, COrderStaActivity.class);
            intent.putExtra("type", 2);
        } else if (v == binding.changePasswordLayout) {
            intent = new Intent(hostContext, MyAccountActivity.class);
            intent.putExtra("is_show_phone", "0");
        } else if (v == binding.printLayout) {
            intent = new Intent(hostContext, PrintSettingActivity2.class);
        } else if (v == binding.noticeLayout) {
            intent = new Intent(hostContext, TongZhiActivity.class);
        } else if (v == binding.messageLayout) {
            intent = new Intent(hostContext, MessageCenterActivity.class);
        } else if (v == binding.settingLayout) {
            intent = new Intent(hostContext, SettingActivity.class);
        } else if (v == binding.aboutLayout) {
            intent = new Intent(hostContext, AboutActivity.class);
        }
        // intent stays null when finance access was refused or the view matched no row, so nothing
        // starts.
        if (intent != null) {
            startActivity(intent);
        }
    }
}
