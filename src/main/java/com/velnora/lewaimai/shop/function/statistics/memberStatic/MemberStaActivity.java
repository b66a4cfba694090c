/*
 * Shows two totals fetched from the server and four menu rows, each leading to a report screen.
 * initData must run before initView, because initView reads the saved username and password from
 * prefs, and initData is what sets prefs. The one request is tagged REQUEST_TODAY, and its answer
 * comes back through callBack. callBack parses the answer with Gson and writes both totals into
 * the bound text views. Row clicks go from onClick to open, which checks a stored permission
 * string and then either starts the report screen or shows a toast.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.statistics.MemberTodayInfoResponse;
import com.velnora.lewaimai.shop.databinding.ActivityMemberStaBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 会员统计: today's member recharges and member spending, and the way into the member reports
 * (numbers, recharges, spending, analysis), each behind its own permission flag.
 */
public class MemberStaActivity extends BaseActivity {

    /**
     * Tags the totals request in excuteOnUiThread. requestSuccess compares the returned mark with
     * it before touching the views.
     */
    private static final int REQUEST_TODAY = 1;
    private ActivityMemberStaBinding binding;
    private SharedPreferences prefs;

    /**
     * Only a success carrying REQUEST_TODAY changes the screen. Network errors and JSON errors are
     * ignored, so the two totals keep whatever text the layout gave them.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_TODAY) {
                // Gson maps the whole response onto MemberTodayInfoResponse and only its data part
                // is kept. The totals are shown exactly as the server's strings, with no number
                // formatting.
                MemberTodayInfoResponse.MemberTodayData data = new Gson().fromJson(jsonObj.toString(), MemberTodayInfoResponse.class).data;
                binding.tvTodayRecharge.setText(data.recharge_total);
                binding.tvTodayConsume.setText(data.consume_total);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed answers are handed to ActivityUtils.processingAccountFreeze together with the
            // raw JSON. Nothing on this screen changes.
            ActivityUtils.processingAccountFreeze(MemberStaActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // This screen is not finished here, so it stays below LoginActivity on the back stack.
            startActivity(new Intent(MemberStaActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }
    };

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
    }

    @Override
    public void initView() {
        binding = ActivityMemberStaBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText("会员统计");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        binding.llMemberNum.setOnClickListener(this);
        binding.llMemberChongzhi.setOnClickListener(this);
        binding.llMemberCost.setOnClickListener(this);
        binding.llMemberAnalysis.setOnClickListener(this);
        // Both reads default to an empty string, so a missing login still sends the request, with
        // empty credentials.
        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        // The request parameters come from the credentials plus the endpoint. The same endpoint is
        // then passed again as the target URL. The reply returns to callBack marked REQUEST_TODAY.
        OkhttpUtils.getInstance().excuteOnUiThread(10, NormalRequest.NormalRequest(username, password, HttpUrl.getMemberTodaySta),
                HttpUrl.getMemberTodaySta, callBack, REQUEST_TODAY, this);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the bound rows. A click from any other view does
        // nothing.
        if (v == binding.llMemberNum) {
            open("is_statistics_chartmembernumber", MemberNumStaActivity.class, "您没有查看会员数量统计的权限");
        } else if (v == binding.llMemberChongzhi) {
            open("is_statistics_memberchartrecharge", MemberReChargeStaActivity.class, "您没有查看会员充值统计的权限");
        } else if (v == binding.llMemberCost) {
            open("is_statistics_chartmembercost", MemberCostStaActivity.class, "您没有查看会员消费统计的权限");
        } else if (v == binding.llMemberAnalysis) {
            open("is_statistics_memberanalyse", MemberAnalyzeStaActivity.class, "您没有查看会员分析的权限");
        }
    }

    /**
     * Like the other statistics menus: only a flag stored as "false" (any case) denies the report.
     */
    private void open(String flag, Class<?> screen, String denied) {
        // Only a stored "false" blocks the report, in any letter case. A missing key reads as "",
        // which opens the report, and so does "0". "FALSE" shows the denial toast.
        if (!prefs.getString(flag, "").equalsIgnoreCase("false")) {
            startActivity(new Intent(this, screen));
        } else {
            UIUtils.showToastSafe(denied);
        }
    }
}
