/*
 * Shows one day's account summary and its order list, optionally narrowed to one shop. initData
 * reads the stored username and password and the date and shopId extras. loadAccountData then
 * picks the request with or without a shop parameter, and both paths share one loading dialog and
 * one callback. On success the callback parses the JSON with Gson into response, refills orderList
 * for the adapter and writes the totals into the bound text views, and onRequestComplete closes
 * the dialog. Rows open DuiZhangDetialActivity or OrderDetailActivity, and onClick switches the
 * income and expense tabs and folds their breakdowns.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.duizhang.AccountDateDetialResponse;
import com.velnora.lewaimai.shop.bean.duizhang.GetAccountDateInfoRequest;
import com.velnora.lewaimai.shop.bean.duizhang.OrderDateMoneyInfo;
import com.velnora.lewaimai.shop.function.adapter.DuiZhangInfoAdapter;
import com.velnora.lewaimai.shop.function.takeout.OrderDetailActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class DuiZhangInfoActivity extends BaseActivity{
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.ll_income)
    LinearLayout ll_income;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.ll_detail_1)
    LinearLayout ll_detail_1;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.tv_yingde)
    TextView tv_yingde;
    @BindView(R.id.tv_yuanjia)
    TextView tv_yuanjia;
    @BindView(R.id.tv_shangjia_income)
    TextView tv_shangjia_income;
    @BindView(R.id.iv_shangjia_income)
    ImageView iv_shangjia_income;
    @BindView(R.id.ll_shangjia_income)
    LinearLayout ll_shangjia_income;
    @BindView(R.id.tv_dabao)
    TextView tv_dabao;
    @BindView(R.id.tv_peisong)
    TextView tv_peisong;
    @BindView(R.id.tv_zengzhi)
    TextView tv_zengzhi;
    @BindView(R.id.tv_yushe)
    TextView tv_yushe;
    @BindView(R.id.tv_shangjia_detail)
    TextView tv_shangjia_detail;
    @BindView(R.id.iv_shangjia_detail)
    ImageView iv_shangjia_detail;
    @BindView(R.id.ll_shangjia_detail)
    LinearLayout ll_shangjia_detail;
    @BindView(R.id.tv_manjian)
    TextView tv_manjian;
    @BindView(R.id.tv_shoudan)
    TextView tv_shoudan;
    @BindView(R.id.tv_zhekou)
    TextView tv_zhekou;
    @BindView(R.id.tv_youhuiquan)
    TextView tv_youhuiquan;
    @BindView(R.id.tv_huiyuan)
    TextView tv_huiyuan;
    @BindView(R.id.tv_xinke)
    TextView tv_xinke;
    @BindView(R.id.tv_jianpeisong)
    TextView tv_jianpeisong;
    @BindView(R.id.tv_pingtai_total)
    TextView tv_pingtai_total;
    @BindView(R.id.tv_pingtai_fujia)
    TextView tv_pingtai_fujia;
    @BindView(R.id.tv_shangjia_shouxufei)
    TextView tv_shangjia_shouxufei;
    @BindView(R.id.ll_hide_fencheng)
    LinearLayout ll_hide_fencheng;
    /**
     * Mark sent with each request and checked in requestSuccess to route the reply. Both load
     * paths use it, so shop and no-shop replies are handled identically.
     */
    private static final int REQUEST_ACCOUNT_DETAIL = 0x01;
    private SharedPreferences preferences;
    private String username;
    private String password;
    private String date;
    private LoadingDialog loadingDialog;
    /**
     * Last parsed reply; onItemClick reads hide_fencheng_info from it. It is assigned before
     * orderList is filled, so it is non-null whenever a row exists.
     */
    private AccountDateDetialResponse response;
    private DuiZhangInfoAdapter adapter;
    /**
     * The adapter is constructed with this list, and the field is never reassigned. requestSuccess
     * only clears and refills it.
     */
    private ArrayList<OrderDateMoneyInfo> orderList = new ArrayList<>();
    private String shopId; // 门店ID，可为空
    /**
     * Both flags start false, so the first tap on either arrow takes the expand branch whatever
     * the layout's initial visibility.
     */
    private boolean incomeExpanded = false; // 收入详细折叠状态
    private boolean detailExpanded = false; // 支出详细折叠状态
    private BaseCallBack callBack = new BaseCallBack(){
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if(mark==REQUEST_ACCOUNT_DETAIL)
            {
                // Expects data, data.list and data.sum in the reply. The sum strings are copied
                // into the views as they are, with no formatting.
                response = new Gson().fromJson(jsonObj.toString(),AccountDateDetialResponse.class);
                // Clearing before addAll replaces the rows in place, so a repeated load does not
                // append duplicates.
                orderList.clear();
                orderList.addAll(response.data.list);
                adapter.notifyDataSetChanged();

                tv_yingde.setText(response.data.sum.shop_pre_income);
                tv_yuanjia.setText(response.data.sum.food_price);
                tv_shangjia_income.setText(response.data.sum.shop_revenue_value);
                tv_dabao.setText(response.data.sum.shop_dabao_money);
                tv_peisong.setText(response.data.sum.shop_delivery_fee);
                tv_zengzhi.setText(response.data.sum.shop_addservice_fee);
                tv_yushe.setText(response.data.sum.shop_order_field_fee);
                tv_shangjia_detail.setText(response.data.sum.shop_expend_value);
                tv_manjian.setText(response.data.sum.shop_promotion_fee);
                tv_shoudan.setText(response.data.sum.shop_firstcut_value);
                tv_zhekou.setText(response.data.sum.shop_discount_price);
                tv_youhuiquan.setText(response.data.sum.shop_coupon_value);
                tv_huiyuan.setText(response.data.sum.shop_member_delete);
                tv_xinke.setText(response.data.sum.shop_xinke_value);
                tv_jianpeisong.setText(response.data.sum.shop_delivery_discount);
                tv_pingtai_total.setText(response.data.sum.platform_commission);
                // These two values are written only when non-empty, so an empty or missing value
                // leaves the view's previous text instead of blanking it.
                if(!TextUtils.isEmpty(response.data.sum.platform_fujia_service)) {
                    tv_pingtai_fujia.setText(response.data.sum.platform_fujia_service);
                }
                if(!TextUtils.isEmpty(response.data.sum.platform_shouxufei_icome)){
                    tv_shangjia_shouxufei.setText(response.data.sum.platform_shouxufei_icome);
                }

                // Reset to visible on every reply before the check, so a later reply without the
                // flag shows the section again. For example, "1" hides it, while "0", empty or
                // null leave it shown.
                ll_hide_fencheng.setVisibility(View.VISIBLE);
                //如果hide_fencheng_info的值为1的话，就隐藏分成的相关数据。
                if(!TextUtils.isEmpty(response.data.hide_fencheng_info)) {
                    if (response.data.hide_fencheng_info.equals("1")) {
                        ll_hide_fencheng.setVisibility(View.GONE);
                    }
                }

            }

        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen on a credential error. This activity is not finished, so it
            // stays on the back stack.
            Intent intent=new Intent(DuiZhangInfoActivity.this,LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            //账号冻结弹框提示
            ActivityUtils.processingAccountFreeze(DuiZhangInfoActivity.this,jsonObj);
        }
        @Override
        public void onRequestComplete() {
            // Dismisses only while the dialog is showing, so a completion after the dialog has
            // already closed does nothing.
            if(loadingDialog!=null&&loadingDialog.isShowing())
            {
                loadingDialog.dismiss();
            }
            super.onRequestComplete();
        }

    };

    private void loadAccountDetail(){
        // The dialog is created once and reused by both load paths. show is skipped while it is
        // already up, so overlapping loads share one dialog.
        if(loadingDialog==null)
        {
            loadingDialog=new LoadingDialog(this, R.style.transparentDialog2,"正在加载，请稍等…");
        }
        if(!loadingDialog.isShowing())
            loadingDialog.show();
        // Parameters are built from the stored credentials and the date extra. The same
        // HttpUrl.BusiIncomDetial value is also passed as the URL for the call below.
        HashMap<String,String> map= GetAccountDateInfoRequest.GetAccountDateDetialRequest(username,password, HttpUrl.BusiIncomDetial,date);
        OkhttpUtils.getInstance().excuteOnUiThread(10,map,HttpUrl.BusiIncomDetial,callBack,REQUEST_ACCOUNT_DETAIL,this);
    }

    private void loadShopAccountDetail(String shop_id) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载，请稍等…");
        }
        if (!loadingDialog.isShowing())
            loadingDialog.show();
        // Same as loadAccountDetail, except shop_id is added to the parameters.
        HashMap<String, String> map = GetAccountDateInfoRequest.GetAccountDateDetialRequest(username, password, HttpUrl.BusiIncomDetial, date, shop_id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.BusiIncomDetial, callBack, REQUEST_ACCOUNT_DETAIL, this);
    }

    // 根据门店ID加载账目详情
    private void loadAccountData() {
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as no shop; for
        // example, a shopId of "" takes the unscoped request.
        if (TextUtils.isEmpty(shopId)) {
            // 没有门店ID，不带门店参数请求
            loadAccountDetail();
        } else {
            // 有门店ID，带门店参数请求
            loadShopAccountDetail(shopId);
        }
    }

    @Override
    public void initData() {
        preferences= BaseApplication.getSharedPrefs();
        // Missing stored credentials become empty strings and are still sent with the request.
        username = preferences.getString("username","");
        password =preferences.getString("password","");
        date =getIntent().getStringExtra("date");
        shopId =getIntent().getStringExtra("shopId");

        // 根据是否有shopId来决定请求参数
        loadAccountData();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_dui_zhang_info);
        // Binding must follow setContentView, since the bound views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        // The toolbar shows whatever date holds at this point.
        toolbar.setTitleText(date);
        // The adapter and list must exist before a reply arrives, because requestSuccess uses them
        // directly.
        adapter = new DuiZhangInfoAdapter(this,orderList);
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener(new DuiZhangInfoAdapter.MyItemClickListener() {
            @Override
            public void onDetailClick(View view, int position) {
                Intent intent = new Intent(DuiZhangInfoActivity.this,OrderDetailActivity.class);
                // position indexes orderList, the same list the adapter displays.
                intent.putExtra("orderId",orderList.get(position).order_id);
                intent.putExtra("take_orderNo",orderList.get(position).order_no);
                startActivity(intent);
            }

            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(DuiZhangInfoActivity.this,DuiZhangDetialActivity.class);
                intent.putExtra("Info",orderList.get(position));
                // Passes "0" when hide_fencheng_info is empty or null and its raw value otherwise,
                // so the next screen always gets a non-null flag.
                intent.putExtra("is_hide",TextUtils.isEmpty(response.data.hide_fencheng_info)?"0":response.data.hide_fencheng_info);
                startActivity(intent);
            }
        });
        // The income section starts visible. The detail layouts are not touched here.
        ll_income.setVisibility(View.VISIBLE);
    }

    @Override
    @OnClick({R.id.tv_income, R.id.tv_detail,R.id.iv_shangjia_income, R.id.iv_shangjia_detail})
    public void onClick(View v)
    {
        switch(v.getId()) {
            // The selected tab gets white text and the green shape, and the other tab gets grey
            // text and the grey shape. Income shows one layout and hides both detail layouts.
            case R.id.tv_income:
                ll_income.setVisibility(View.VISIBLE);
                tv_income.setTextColor(0xffffffff);
                tv_detail.setTextColor(0xff666666);
                tv_income.setBackgroundResource(R.drawable.shape_green_c0);
                tv_detail.setBackgroundResource(R.drawable.shape_gray_c0);
                ll_detail.setVisibility(View.GONE);
                ll_detail_1.setVisibility(View.GONE);
                break;
            // Mirror of the income case, except the detail tab shows two layouts, ll_detail and
            // ll_detail_1.
            case R.id.tv_detail:
                tv_detail.setTextColor(0xffffffff);
                tv_income.setTextColor(0xff666666);
                tv_detail.setBackgroundResource(R.drawable.shape_green_c0);
                tv_income.setBackgroundResource(R.drawable.shape_gray_c0);
                ll_income.setVisibility(View.GONE);
                ll_detail.setVisibility(View.VISIBLE);
                ll_detail_1.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_shangjia_income:
                // 切换收入详细折叠状态
                if (incomeExpanded) {
                    incomeExpanded = false;
                    // The down arrow means collapsed and the up arrow means expanded. Icon, flag
                    // and visibility change together so they stay in step.
                    iv_shangjia_income.setImageResource(R.mipmap.icon_xiangxia);
                    ll_shangjia_income.setVisibility(View.GONE);
                } else {
                    incomeExpanded = true;
                    iv_shangjia_income.setImageResource(R.mipmap.icon_xiangshang);
                    ll_shangjia_income.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_shangjia_detail:
                // 切换支出详细折叠状态
                if (detailExpanded) {
                    detailExpanded = false;
                    // Same three-way update as the income arrow, applied to the expense breakdown.
                    iv_shangjia_detail.setImageResource(R.mipmap.icon_xiangxia);
                    ll_shangjia_detail.setVisibility(View.GONE);
                } else {
                    detailExpanded = true;
                    iv_shangjia_detail.setImageResource(R.mipmap.icon_xiangshang);
                    ll_shangjia_detail.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Adds nothing beyond the base onCreate. Layout and data are set up in initView and initData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
