/*
 * Shows a merchant's statistics home screen: a grid of module entries trimmed by account role,
 * plus today's totals fetched from the server. initFragmentData loads credentials, role and
 * permission flags from shared preferences. onCreateView binds the views, edits the icon and title
 * lists for the role, then triggers the first request; setUserVisibleHint and reload repeat that
 * request. The response is parsed in the shared callback and written into the totals views by
 * showTodayStatistics, which may also rename one grid title. A tap on a grid cell is routed by
 * that cell's title text to the matching statistics activity.
 */
package com.velnora.lewaimai.shop.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.StatisticTodayBean;
import com.velnora.lewaimai.shop.function.adapter.ShopGridViewAdapter;
import com.velnora.lewaimai.shop.function.communitybuy.COrderStaActivity;
import com.velnora.lewaimai.shop.function.financial.DuiZhangShopActivity;
import com.velnora.lewaimai.shop.function.groupbuy.GroupStaMasterActivity;
import com.velnora.lewaimai.shop.function.statistics.FadanStaticActivity;
import com.velnora.lewaimai.shop.function.statistics.errandStatic.ErrandStaActivity;
import com.velnora.lewaimai.shop.function.statistics.infoStatic.InfoStaActivity;
import com.velnora.lewaimai.shop.function.statistics.memberStatic.MemberStaActivity;
import com.velnora.lewaimai.shop.function.statistics.operateStatic.OperateStaActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutOrderStaActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutStaActivity;
import com.velnora.lewaimai.shop.function.tongcheng.TongchengStaActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.MyGridView;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class StatisticsFragment extends BaseFragment implements View.OnClickListener {


    @BindView(R.id.tv_waimai_account)
    TextView tvWaimaiAccount;
    @BindView(R.id.tv_waimai_order)
    TextView tvWaimaiOrder;
    @BindView(R.id.tv_paotui_account)
    TextView tvPaotuiAccount;
    @BindView(R.id.tv_paotui_order)
    TextView tvPaotuiOrder;
    @BindView(R.id.tv_tong_city_account)
    TextView tvTongCityAccount;
    @BindView(R.id.tv_fa_tie)
    TextView tvFaTie;
    @BindView(R.id.ll_tong_city_fa_tie)
    LinearLayout llTongCityFaTie;
    @BindView(R.id.ll_paotui)
    LinearLayout llPaotui;

    Unbinder unbinder;
    @BindView(R.id.gv_fragment_statistics)
    MyGridView gvFragmentStatistics;
    private SharedPreferences preferences;
    private String username;
    private String password;
    ShopGridViewAdapter adapter;
    String roleType;
    @BindView(R.id.ll_tong_sta)
    LinearLayout ll_tong_sta;
    @BindView(R.id.tv_tong_sale)
    TextView tv_tong_sale;
    @BindView(R.id.tv_tong_order)
    TextView tv_tong_order;
    @BindView(R.id.tv_t_des)
    TextView tv_t_des;
    @BindView(R.id.tv_o_des)
    TextView tv_o_des;
    @BindView(R.id.ll_waimai)
    LinearLayout ll_waimai;


    /**
     * icons and titles are parallel arrays, so the entry at each index describes one grid cell and
     * any edit must hit the same index in both lists; for example, index 5 is the financial
     * reconciliation entry in both.
     */
    Integer[] icons = {R.mipmap.icon_waimaitongji, R.mipmap.icon_paotuitj, R.mipmap.icon_membertj,
            R.mipmap.icon_yunyingtj, R.mipmap.icon_tctj,
            R.mipmap.icon_duizhang, R.mipmap.ic_tuangou, R.mipmap.c_sta_icon};

    String[] titles = {"外卖统计", "跑腿统计", "会员统计", "运营统计", "同城统计", "财务对账", "到店团购统计", "社群团购统计"};

    /**
     * These are mutable copies of the arrays that onCreateView removes from or clears by role, and
     * each fragment instance starts from the full eight entries.
     */
    ArrayList<Integer> iconList = new ArrayList<Integer>(Arrays.asList(icons));
    ArrayList<String> titleList = new ArrayList<String>(Arrays.asList(titles));
    /**
     * Mark tagged on the today-statistics call; requestSuccess ignores results carrying any other
     * mark.
     */
    private static final int STATISTICS_REQUEST_MARK = 45;

    public StatisticsFragment() {
    }

    /**
     * Shared response handler for requests this fragment starts. Only a success with
     * STATISTICS_REQUEST_MARK is parsed, via Gson into StatisticTodayBean, and shown. Failures go
     * to account-freeze handling, a password error opens the login screen, and network or JSON
     * errors are dropped.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == STATISTICS_REQUEST_MARK) {
                StatisticTodayBean bean = new Gson().fromJson(jsonObj
                        .toString(), StatisticTodayBean.class);
                if (bean != null) {
                    showTodayStatistics(bean);
                }
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }


        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(hostContext, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }


        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };


    @Override
    public void onClick(View view) {
    }


    /**
     * Set once onCreateView has bound the views. requestTodayStatistics returns early while it is
     * false, so a visibility change before view creation starts no request that would write into
     * unbound views.
     */
    private boolean viewCreated=false;
    /**
     * Relies on initFragmentData having already filled preferences and roleType. The adapter is
     * built from the full lists first; the role edits below change those lists afterwards, and
     * notifyDataSetChanged at the end asks the grid to redraw.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_statistics, null);
        unbinder = ButterKnife.bind(this, view);
        //初始化状态
        ll_waimai.setVisibility(View.GONE);


        adapter = new ShopGridViewAdapter(hostContext, iconList, titleList);
        gvFragmentStatistics.setAdapter(adapter);
        gvFragmentStatistics.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openStatisticsModule(position);
            }
        });
        //账号权限管理
        if ("2".equals(roleType) || "6".equals(roleType)) {
            iconList.remove(5);
            iconList.remove(3);
            iconList.remove(2);

            titleList.remove(5);
            titleList.remove(3);
            titleList.remove(2);

        } else if ("1".equals(roleType) || "8".equals(roleType) || "9".equals(roleType) || "17".equals(roleType)) {
            //清除所有模块 重新添加模块
            
            iconList.clear();
            titleList.clear();
            if (!roleType.equals("17")) {
                iconList.add(R.mipmap.icon_waimaitongji);
                titleList.add("外卖统计");
            } else {
                ll_waimai.setVisibility(View.VISIBLE);
                ll_waimai.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A missing flag reads as an empty string, so only a stored value of
                        // false, in any letter case, blocks access.
                        if (!preferences.getString("is_statistics_waimaiordercount", "").equalsIgnoreCase("false")) {
                            startActivity(new Intent(hostContext, TakeOutOrderStaActivity.class));
                        } else {
                            UIUtils.showToastSafe("您没有查看外卖订单统计的权限");
                        }
                    }
                });
            }
            llPaotui.setVisibility(View.GONE);
            llTongCityFaTie.setVisibility(View.GONE);
        }

        // Role 1 also gets the dispatch-order entry when delivery_mode is stored as 2; a missing
        // key defaults to 1, so the entry is left out.
        if ("1".equals(roleType)) {
            if (preferences.getString("delivery_mode", "1").equals("2")) {
                iconList.add(R.mipmap.icon_fadan);
                titleList.add("外卖发单统计");
            }
        }
        // 标题补齐为偶数个，使网格两列对齐
        if (titleList.size() % 2 != 0) titleList.add("");
        adapter.notifyDataSetChanged();

        // Set before the request so the guard in requestTodayStatistics lets this first call
        // through.
        viewCreated=true;
        //请求数据
        requestTodayStatistics();

        return view;

    }

    /**
     * Only an is_statistics value of exactly false blocks the request and shows a toast; a missing
     * key reads as empty and is allowed. The request carries the stored username and password and
     * hands its result to callBack under STATISTICS_REQUEST_MARK.
     */
    private void requestTodayStatistics() {
        if(!viewCreated){
            return;
        }
        if (!"false".equals(preferences.getString("is_statistics", ""))) {
            HashMap<String, String> requestMap = NormalRequest
                    .NormalRequest(username, password, HttpUrl.STATISTICS_TODAY);
            OkhttpUtils.getInstance().excuteOnUiThread(10,
                    requestMap, HttpUrl.STATISTICS_TODAY, callBack,
                    STATISTICS_REQUEST_MARK, this);
        } else {
            UIUtils.showToastSafe("您没有查看统计模块权限");
        }
    }

    /**
     * Dispatch is by the title at the tapped position, so it stays correct after role edits have
     * shifted positions. Five modules check the is_statistics flag case-insensitively before
     * opening, and the other five open directly. The community group-buy screen is started with a
     * type extra of 3. The same-city delivery title only exists after showTodayStatistics has
     * renamed the same-city entry.
     */
    private void openStatisticsModule(int position) {
        String title = titleList.get(position);
        switch (title) {
            case "社群团购统计":
                Intent intent = new Intent(hostContext, COrderStaActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case "跑腿统计":
                if (!preferences.getString("is_statistics", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(getContext(), ErrandStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看跑腿统计的权限");
                }
                break;
            case "会员统计":
                if (!preferences.getString("is_statistics", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(getContext(), MemberStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看会员统计的权限");
                }
                break;
            case "运营统计":
                if (!preferences.getString("is_statistics", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(getContext(), OperateStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看运营统计的权限");
                }
                break;

            case "同城统计":
                if (!preferences.getString("is_statistics", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(getContext(), InfoStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看同城统计的权限");
                }
                break;
            case "外卖统计":
                if (!preferences.getString("is_statistics", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(getContext(), TakeOutStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看外卖统计的权限");
                }
                break;
            case "财务对账":
                startActivity(new Intent(getContext(), DuiZhangShopActivity.class));
                break;
            case "外卖发单统计":
                startActivity(new Intent(getContext(), FadanStaticActivity.class));
                break;
            case "到店团购统计":
                startActivity(new Intent(getContext(), GroupStaMasterActivity.class));
                break;
            case "同城配送统计":
                startActivity(new Intent(getContext(), TongchengStaActivity.class));
                break;
        }
    }


    /**
     * Returns no view; this fragment builds its view in its own onCreateView.
     */
    @Override
    public View createFragmentView() {
        return null;
    }

    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        roleType = preferences.getString("role_type", "");

    }

    /**
     * Refreshes today's totals, subject to the same view-created and permission checks as every
     * other request.
     */
    public void reload() {
        requestTodayStatistics();
    }

    /**
     * Fills the errand and takeout totals, then picks between two same-city layouts by whether
     * tc_order_total is non-empty. A null data object leaves all views untouched. Amounts go
     * through getDoubleFromString and counts through getIntegerFromString.
     */
    private void showTodayStatistics(StatisticTodayBean bean) {
        StatisticTodayBean.DataBean data = bean.data;
        if (data == null) return;
        tvPaotuiAccount.setText(UIUtils.getDoubleFromString(data.errand_money_total));
        tvPaotuiOrder.setText(UIUtils.getIntegerFromString(bean.data.errand_order_total));

        tvWaimaiAccount.setText(UIUtils.getDoubleFromString(bean.data.waimai_money_total));
        tvWaimaiOrder.setText(UIUtils.getIntegerFromString(bean.data.waimai_order_total));


        if (!TextUtils.isEmpty(bean.data.tc_order_total)) {//有同城配送数据时显示同城配送营业额和订单，不显示发帖量
            tvTongCityAccount.setText(UIUtils.getDoubleFromString(bean.data.tc_money_total));
            tvFaTie.setText(UIUtils.getIntegerFromString(bean.data.tc_order_total));
            tv_t_des.setText("同城配送营业额");
            tv_o_des.setText("同城配送订单");

            // Renames the first same-city entry so openStatisticsModule routes it to the delivery
            // statistics screen. The loop stops after one match, so a later response finds nothing
            // left to rename. If the role edits removed the entry, nothing changes.
            for (int i = 0; i < titleList.size(); i++) {
                if (titleList.get(i).equals("同城统计")) {
                    titleList.set(i, "同城配送统计");
                    adapter.notifyDataSetChanged();
                    break;
                }

            }
        } else {
            // Without delivery data, the same views show same-city revenue and post count, and
            // both labels are set back to match.
            tvTongCityAccount.setText(UIUtils.getDoubleFromString(bean.data.tongcheng_money_total));
            tvFaTie.setText(UIUtils.getIntegerFromString(bean.data.tongcheng_order_total));
            tv_t_des.setText("同城营业额");
            tv_o_des.setText("发帖量");
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The totals are requested again each time the fragment becomes visible to the user; calls
     * made before onCreateView are stopped by the viewCreated guard.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            requestTodayStatistics();
        }
    }

}
