/*
 * Shows whether the shop is bound to the meituan and eleme platforms, lets the user bind or unbind
 * each one, and starts a goods import, optionally for one chosen same-city shop. onResume calls
 * loadData, which sends the bind-info and shop-list requests. Every reply comes back through
 * requestCallback, keyed by a REQUEST_* mark; it fills allShops or calls updateBindStatus. The
 * shop dialog copies allShops into filteredShops and keeps a tentative choice in pendingShopId and
 * selectedIndex; only its confirm button writes selectedShopId, which importGoods then reads to
 * choose the import type.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalShopIDRequest;
import com.velnora.lewaimai.shop.bean.shop.GetBindMeiTuanListInfo;
import com.velnora.lewaimai.shop.bean.shop.MeiTuanUrlResponse;
import com.velnora.lewaimai.shop.bean.shop.PingtaiResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog2;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class PingtaiBindActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Marks passed with each request and switched on in requestCallback.requestSuccess to tell the
     * replies apart, so the four values must stay distinct.
     */
    private static final int REQUEST_BIND_INFO = 1;//绑定信息
    private static final int REQUEST_IMPORT = 3;//导入
    private static final int REQUEST_MEITUAN_SHOP_LIST = 4;//门店列表
    private static final int REQUEST_BIND_URL = 2;//绑定或解绑链接
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_meituan)
    LinearLayout ll_meituan;
    @BindView(R.id.tv_meituan_bind)
    TextView tv_meituan_bind;
    @BindView(R.id.ll_meituan_bind_info)
    LinearLayout ll_meituan_bind_info;

    @BindView(R.id.ll_eleme)
    LinearLayout ll_eleme;
    @BindView(R.id.tv_eleme_bind)
    TextView tv_eleme_bind;
    @BindView(R.id.ll_eleme_bind_info)
    LinearLayout ll_eleme_bind_info;

    @BindView(R.id.tv_bind_meituan_type)
    TextView tv_bind_meituan_type;//美团绑定模式

    @BindView(R.id.tv_meituan_info)
    TextView tv_meituan_info;
    @BindView(R.id.tv_eleme_info)
    TextView tv_eleme_info;

    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;
    @BindView(R.id.tv_shop)
    TextView tv_shop;
    @BindView(R.id.tv_import)
    TextView tv_import;
    private SharedPreferences sharedPreferences;
    private String username;
    private String password;
    private String shopId;
    private PingtaiResponse pingtaiResponse;
    private LoadingDialog2 loadingDialog;
    /**
     * Recomputed on every bind-info reply; true when either platform is bound, and when no shop is
     * confirmed it decides whether the import button is enabled.
     */
    private boolean hasAnyBinding;//只要有一个绑定了 就可以导入
    private String unusedString;
    private Dialog shopSelectDialog;//门店选择弹框
    private SelectAdapter selectAdapter;
    /**
     * Written by importGoods just before its request and read when the REQUEST_IMPORT reply
     * arrives, to choose which tip text showImportTip shows.
     */
    private int importType = 1;//1是平台 2是同城
    /**
     * Written only when the dialog's confirm button is handled in onClick; an empty selectedShopId
     * makes importGoods do a platform import.
     */
    private String selectedShopName = "";//选择的门店名称
    private String selectedShopId = "";//选择的门店id
    /**
     * Position in filteredShops, not allShops, or -1 when nothing is marked; it is recomputed from
     * pendingShopId whenever filteredShops changes.
     */
    private int selectedIndex = -1;//选择的门店的下标
    /**
     * Reset to selectedShopId each time the dialog opens and set to "" when a choice is cleared;
     * the adapter highlights rows by this id.
     */
    private String pendingShopId = "0";//在确定前缓存选择的门店id
    /**
     * Replaced by each shop-list reply; the dialog is built from it, so opening the dialog before
     * any reply shows an empty list.
     */
    private ArrayList<GetBindMeiTuanListInfo.ShopInfo> allShops = new ArrayList<>();//门店列表
    private ArrayList<GetBindMeiTuanListInfo.ShopInfo> filteredShops = new ArrayList<>();//过滤后的门店列表
    /**
     * Decide whether the bind buttons in onClick bind or unbind; updateBindStatus sets both from
     * the server reply.
     */
    private boolean meituanBound = false;
    private boolean elemeBound = false;

    @Override
    public void initData() {
        // The stored credentials and the "shopid" intent extra are passed into every request map
        // built below.
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        shopId = getIntent().getStringExtra("shopid");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_pingtai_bind);
        ButterKnife.bind(this);
        mToolbar.setBackImageViewVisibility(View.VISIBLE);
        mToolbar.setTitleText("商品导入");
        mToolbar.setMenuText("");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });

        // Import stays disabled until a bind-info reply or a confirmed shop choice enables it.
        tv_import.setEnabled(false);
        tv_import.setBackgroundColor(getResources().getColor(R.color.gray2));
    }

    @Override
    @OnClick({R.id.tv_meituan_bind,R.id.tv_eleme_bind, R.id.ll_shop, R.id.tv_import})
    public void onClick(View v) {
        // Also handles the dialog's tv_confirm and tv_exit, because showShopSelectDialog registers
        // this activity as their listener; shopSelectDialog is therefore set whenever those two
        // cases run.
        switch (v.getId()) {

            case R.id.tv_meituan_bind:
                // Unbinding meituan asks for confirmation first, then sends the same
                // bindPlatform("meituan") request that binding uses.
                if (meituanBound){
                    showMeituanUnbindConfirm();
                }else {
                    bindPlatform("meituan");
                }
                break;
            case R.id.tv_eleme_bind:
                // A bound eleme account is not unbound here; only an instruction tip is shown and
                // no request is sent.
                if (elemeBound){
                    showElemeUnbindTip();
                }else {
                    bindPlatform("eleme");
                }
                break;
            case R.id.ll_shop:
                showShopSelectDialog();
                break;
            case R.id.tv_import:
                importGoods();
                break;
            case R.id.tv_confirm:
                shopSelectDialog.cancel();
                // selectedIndex indexes filteredShops, not allShops; every list change recomputes or
                // resets it so a stale position from an earlier list is never used here.
                if (selectedIndex != -1) {
                    // The label joins both names, for example shopname "A" and shop_name_meituan
                    // "B" give "A(B)".
                    selectedShopName=filteredShops.get(selectedIndex).shopname+"("+filteredShops.get(selectedIndex).shop_name_meituan+")";
                    selectedShopId = filteredShops.get(selectedIndex).id;
                    tv_import.setEnabled(true);
                    tv_import.setBackgroundColor(getResources().getColor(R.color.green));
                } else {
                    // With no shop confirmed, importGoods falls back to platform import, so the
                    // button again follows hasAnyBinding, as in updateBindStatus.
                    selectedShopName="";
                    selectedShopId = "";
                    if (hasAnyBinding==false){
                        tv_import.setEnabled(false);
                        tv_import.setBackgroundColor(getResources().getColor(R.color.gray));
                    }else{
                        tv_import.setEnabled(true);
                        tv_import.setBackgroundColor(getResources().getColor(R.color.green));
                    }
                }
                tv_shop.setText(selectedShopName);
                break;
            case R.id.tv_exit:
                shopSelectDialog.cancel();
                break;
        }
    }

    private void showElemeUnbindTip(){
        // Reuses the dialog_normal layout; hiding tv_tips1 and tv_quit leaves only the message and
        // the confirm button.
        View tipView = View.inflate(PingtaiBindActivity.this, R.layout.dialog_normal, null);
        final Dialog tipsDialog = new Dialog(PingtaiBindActivity.this, R.style.CenterDialogTheme2);
        // The framework title divider is looked up by name and, when it exists, made transparent;
        // the null check covers themes that do not have it.
        int titleDividerId = tipsDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = tipsDialog.findViewById(titleDividerId);
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView) tipView.findViewById(R.id.tv_tips1)).setVisibility(View.GONE);
        ((TextView) tipView.findViewById(R.id.tv_tips2)).setText("请前往您的淘宝闪购商家app-》服务市场取消授权");
        ((TextView) tipView.findViewById(R.id.tv_quit)).setVisibility(View.GONE);
        ((TextView) tipView.findViewById(R.id.tv_confirm)).setText("确定");
        tipsDialog.setContentView(tipView);
        tipsDialog.setCanceledOnTouchOutside(false);

        tipView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
            }
        });
        tipsDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
            }
        });
        tipsDialog.show();
    }

    /**
     * type is importType: 1 (platform import) adds a warning to unbind once the import has
     * finished, and any other value shows the short message.
     */
    private void showImportTip(int type) {
        View tipView = View.inflate(PingtaiBindActivity.this, R.layout.dialog_normal, null);
        final Dialog tipsDialog = new Dialog(PingtaiBindActivity.this, R.style.CenterDialogTheme2);
        int titleDividerId = tipsDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = tipsDialog.findViewById(titleDividerId);
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView) tipView.findViewById(R.id.tv_tips1)).setVisibility(View.VISIBLE);
        ((TextView) tipView.findViewById(R.id.tv_tips1)).setText("分类和商品正在导入中");
        if (type == 1) {
            ((TextView) tipView.findViewById(R.id.tv_tips2)).setText("请稍后查看分类和商品是否导入完成，导入完成后请解除绑定，以免影响商户正常接单！！！");
        } else {
            ((TextView) tipView.findViewById(R.id.tv_tips2)).setText("请稍后查看分类和商品是否导入完成!");
        }
        ((TextView) tipView.findViewById(R.id.tv_quit)).setVisibility(View.GONE);
        ((TextView) tipView.findViewById(R.id.tv_confirm)).setText("确定");
        tipsDialog.setContentView(tipView);
        tipsDialog.setCanceledOnTouchOutside(false);

        tipView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
            }
        });
        tipsDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
            }
        });
        tipsDialog.show();
    }

    /**
     * Cancel only closes the dialog; confirm closes it and then requests the bind/unbind URL for
     * meituan.
     */
    private void showMeituanUnbindConfirm() {
        View tipView = View.inflate(PingtaiBindActivity.this, R.layout.dialog_normal, null);
        final Dialog tipsDialog = new Dialog(PingtaiBindActivity.this, R.style.CenterDialogTheme2);
        int titleDividerId = tipsDialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
        View titleDivider = tipsDialog.findViewById(titleDividerId);
        if (titleDivider != null) {
            titleDivider.setBackgroundColor(Color.TRANSPARENT);
        }
        ((TextView) tipView.findViewById(R.id.tv_tips1)).setVisibility(View.GONE);
        ((TextView) tipView.findViewById(R.id.tv_tips2)).setText("确定要解绑吗？");
        ((TextView) tipView.findViewById(R.id.tv_quit)).setText("取消");
        ((TextView) tipView.findViewById(R.id.tv_confirm)).setText("确定");
        tipsDialog.setContentView(tipView);
        tipsDialog.setCanceledOnTouchOutside(false);

        tipView.findViewById(R.id.tv_quit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
            }
        });
        tipsDialog.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipsDialog.isShowing()) {
                    tipsDialog.dismiss();
                }
                bindPlatform("meituan");
            }
        });
        tipsDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume re-reads the bind status when the user comes back, for example
        // from the authorization web page.
        loadData();
    }

    private void loadData() {
        // One loading dialog covers both requests, and each reply dismisses it, so it closes when
        // the first reply arrives.
        showLoading();
        loadThirdBindInfo();
        loadMeituanShopList();
    }

    private void loadThirdBindInfo() {
        String userName = username;
        String pwd = password;
        String interfaceUrl = HttpUrl.get_third_bind_info;
        // Both load requests build the same shopId-based map; only the URL and the mark differ.
        HashMap<String, String> data = NormalShopIDRequest.NormalShopIDRequest(userName, pwd, interfaceUrl, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, data, interfaceUrl, requestCallback, REQUEST_BIND_INFO, PingtaiBindActivity.this);
    }

    private void loadMeituanShopList() {
        String userName = username;
        String pwd = password;
        String interfaceUrl = HttpUrl.get_bind_meituan_shop_list;
        HashMap<String, String> data = NormalShopIDRequest.NormalShopIDRequest(userName, pwd, interfaceUrl, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, data, interfaceUrl, requestCallback, REQUEST_MEITUAN_SHOP_LIST, PingtaiBindActivity.this);
    }

    /**
     * No binding check is made here; the enabled state of tv_import is what keeps this from
     * running.
     */
    private void importGoods() {
        showLoading();
        if (TextUtils.isEmpty(selectedShopId)) {//导入平台商品
            importType = 1;//1是导入平台 2是导入同城
            String userName = username;
            String pwd = password;
            String interfaceUrl = HttpUrl.import_goods_url;
            HashMap<String, String> data = NormalShopIDRequest.NormalShopIDRequest(userName, pwd, interfaceUrl, shopId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, data, interfaceUrl, requestCallback, REQUEST_IMPORT, PingtaiBindActivity.this);
        } else {//导入同城商品
            // Same-city import adds the confirmed shop id through NormalShopIDTcRequest; the URL
            // and mark are the same as for platform import.
            importType = 2;
            String userName = username;
            String pwd = password;
            String interfaceUrl = HttpUrl.import_goods_url;
            HashMap<String, String> data = NormalShopIDRequest.NormalShopIDTcRequest(userName, pwd, interfaceUrl, shopId, selectedShopId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, data, interfaceUrl, requestCallback, REQUEST_IMPORT, PingtaiBindActivity.this);
        }
    }

    /**
     * type is "meituan" or "eleme", as passed from onClick; the reply is parsed as
     * MeiTuanUrlResponse whichever platform was asked for.
     */
    private void bindPlatform(String type) {//绑定或解除绑定
        showLoading();
        String userName = username;
        String pwd = password;
        String interfaceUrl = HttpUrl.get_bind_or_unbind_url;
        HashMap<String, String> data = NormalShopIDRequest.NormalShopIDPlatformRequest(userName, pwd, interfaceUrl, shopId, type);
        OkhttpUtils.getInstance().excuteOnUiThread(10, data, interfaceUrl, requestCallback, REQUEST_BIND_URL, PingtaiBindActivity.this);
    }

    private void showLoading() {
        // The loading dialog is created once, on first use, and reused after that.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog2(PingtaiBindActivity.this, R.style.transparentDialog);
        }
        loadingDialog.show();
    }

    /**
     * For each platform, is_blind "0" means unbound and any other value means bound; for meituan,
     * type "1" shows 无冲突模式 and an empty or any other type shows 接单打印模式. hasAnyBinding is cleared
     * first so that, once both platforms report unbound, import is disabled again.
     */
    public void updateBindStatus(PingtaiResponse bean) {//更新绑定状态
        pingtaiResponse = bean;
        hasAnyBinding = false;
        if (pingtaiResponse.data.meituan.is_blind.equals("0")) {
            meituanBound = false;
            tv_meituan_bind.setText("去绑定");
            tv_meituan_bind.setTextColor(0xFF50C355);
            tv_bind_meituan_type.setVisibility(View.GONE);
            tv_meituan_bind.setBackgroundResource(R.drawable.shape_white_c13);
            ll_meituan_bind_info.setVisibility(View.GONE);
        } else {
            meituanBound = true;
            hasAnyBinding = true;
            tv_meituan_bind.setText("解除绑定");
            tv_meituan_bind.setTextColor(0xFFDF372A);
            tv_bind_meituan_type.setVisibility(View.VISIBLE);
            if(TextUtils.isEmpty(pingtaiResponse.data.meituan.type)){
                tv_bind_meituan_type.setText("接单打印模式");
            } else if (pingtaiResponse.data.meituan.type.equals("1")) {
                tv_bind_meituan_type.setText("无冲突模式");
            } else {
                tv_bind_meituan_type.setText("接单打印模式");
            }
            tv_meituan_bind.setBackgroundResource(R.drawable.shape_red_c13);
            ll_meituan_bind_info.setVisibility(View.VISIBLE);
            tv_meituan_info.setText(pingtaiResponse.data.meituan.shopname);
        }

        if (pingtaiResponse.data.eleme.is_blind.equals("0")) {
            elemeBound = false;
            tv_eleme_bind.setText("去绑定");
            tv_eleme_bind.setTextColor(0xFF50C355);
            tv_eleme_bind.setBackgroundResource(R.drawable.shape_white_c13);
            ll_eleme_bind_info.setVisibility(View.GONE);
        } else {
            elemeBound = true;
            hasAnyBinding = true;
            tv_eleme_bind.setText("解除绑定");
            tv_eleme_bind.setTextColor(0xFFDF372A);
            tv_eleme_bind.setBackgroundResource(R.drawable.shape_red_c13);
            ll_eleme_bind_info.setVisibility(View.VISIBLE);
            tv_eleme_info.setText(pingtaiResponse.data.eleme.shopname);
        }
        // The content layout is made visible only after the first bind info has been applied.
        ll_root.setVisibility(View.VISIBLE);
        // Overwrites any button state set by a confirmed shop choice; with no bindings the button
        // turns gray even if a shop is still selected.
        if (hasAnyBinding==false){
            tv_import.setEnabled(false);
            tv_import.setBackgroundColor(getResources().getColor(R.color.gray));
        }else{
            tv_import.setEnabled(true);
            tv_import.setBackgroundColor(getResources().getColor(R.color.green));
        }
    }

    /**
     * The URL from the reply is opened in WebViewActivity; when the user returns, onResume reloads
     * the bind status.
     */
    public void openMeituanAuth(MeiTuanUrlResponse bean) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", bean.data.url);
        startActivity(intent);
    }

    public void showShopSelectDialog() {//门店选择弹框
        // Returning early stops a second dialog from stacking on one that is already showing.
        if (null != shopSelectDialog && shopSelectDialog.isShowing()) {
            return;
        }
        // Starting from the confirmed id means reopening shows the last confirmed choice, and
        // closing with exit discards any tentative change.
        pendingShopId = selectedShopId;
        View contentView = View.inflate(PingtaiBindActivity.this, R.layout.dialog_show_select_deliveryman, null);
        TextView tv_dialog_name = (TextView) contentView.findViewById(R.id.tv_dialog_name);
        tv_dialog_name.setText("选择同城配送店铺");
        ListView listView = (ListView) contentView.findViewById(R.id.lv_diliveryman);
        final EditText et_search = (EditText) contentView.findViewById(R.id.et_search);
        et_search.setHint("搜索店铺");
        final ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text by typing hides the close icon and restores the full list.
                if (TextUtils.isEmpty(et_search.getText().toString())) {
                    iv_close.setVisibility(View.GONE);
                    filteredShops.clear();
                    filteredShops.addAll(allShops);
                    selectedIndex = indexOfPendingShop();
                    selectAdapter.notifyDataSetChanged();
                } else {
                    iv_close.setVisibility(View.VISIBLE);
                    // Positions change after filtering, so the index is recomputed from pendingShopId.
                    selectedIndex = -1;
                    filteredShops.clear();
                    for (int j = 0; j < allShops.size(); j++) {
                        // Case-sensitive substring match on the two names joined, so shopname "AB"
                        // and shop_name_meituan "C" match the query "BC" across the join.
                        if ((allShops.get(j).shopname+allShops.get(j).shop_name_meituan).contains(et_search.getText().toString())) {
                            filteredShops.add(allShops.get(j));
                        }
                    }
                    selectedIndex = indexOfPendingShop();
                    selectAdapter.notifyDataSetChanged();
                }
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to "" already triggers afterTextChanged, which restores the
                // full list; the following lines do the same reset again.
                et_search.setText("");
                iv_close.setVisibility(View.GONE);
                selectedIndex = -1;
                filteredShops.clear();
                filteredShops.addAll(allShops);
                selectedIndex = indexOfPendingShop();
                selectAdapter.notifyDataSetChanged();
            }
        });

        // The list height is the whole screen height from the system display metrics minus
        // UIUtils.dip2px(300).
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int listHeight = 300;
        int displayHeght = dm.heightPixels;
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 设置高度
        params.height = displayHeght - UIUtils.dip2px(listHeight);

        listView.setLayoutParams(params);

        TextView tv_exit = (TextView) contentView.findViewById(R.id.tv_exit);
        tv_exit.setOnClickListener(this);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        // Each opening starts from the full, unfiltered list, with selectedIndex recomputed for
        // the pending id.
        filteredShops.clear();
        filteredShops.addAll(allShops);
        selectedIndex = indexOfPendingShop();
        // The adapter holds the filteredShops object itself, so the in-place clear/addAll calls
        // followed by notifyDataSetChanged refresh the rows.
        selectAdapter = new SelectAdapter(filteredShops);
        listView.setAdapter(selectAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //当多次点同一个item时 就取消选中状态
                if (pendingShopId.equals(filteredShops.get(position).id)) {
                    selectedIndex = -1;
                    pendingShopId = "";
                    selectAdapter.notifyDataSetChanged();
                } else {
                    selectedIndex = position;
                    pendingShopId = filteredShops.get(position).id;
                    selectAdapter.notifyDataSetChanged();
                }
            }
        });

        shopSelectDialog = DialogUtils.BottonDialog(PingtaiBindActivity.this, contentView);
        shopSelectDialog.show();
    }


    /**
     * Position of the shop marked by pendingShopId in filteredShops, or -1 when it is not listed.
     */
    private int indexOfPendingShop() {
        // Linear scan; if two shops share an id, the first one wins.
        for (int j = 0; j < filteredShops.size(); j++) {
            if (pendingShopId.equals(filteredShops.get(j).id)) {
                return j;
            }
        }
        return -1;
    }

    /**
     * Row adapter for the shop dialog; shopList is the same list object as filteredShops.
     */
    public class SelectAdapter extends MyBaseAdapter {

        private ArrayList<GetBindMeiTuanListInfo.ShopInfo> shopList;

        public SelectAdapter(ArrayList<GetBindMeiTuanListInfo.ShopInfo> list) {
            super(list);
            shopList = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopListHolder holder;
            GetBindMeiTuanListInfo.ShopInfo shopInfo = shopList.get(position);
            if (convertView == null) {
                holder = new ShopListHolder();
                convertView = View.inflate(PingtaiBindActivity.this, R.layout.item_select_shop, null);
                holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.selectStateView = (ImageView) convertView.findViewById(R.id.iv_select_state);
                convertView.setTag(holder);
            } else {
                holder = (ShopListHolder) convertView.getTag();
            }
            // Rows use full-width parentheses, while the confirmed label in onClick uses ASCII
            // ones.
            holder.shopNameView.setText(shopInfo.shopname+"（"+shopInfo.shop_name_meituan+"）");
            holder.shopNameView.setTextSize(13);
            // Each bound row is reset to the unselected icon first, because recycled rows keep the
            // previous icon; the highlight follows pendingShopId, not selectedIndex.
            holder.selectStateView.setBackgroundResource(R.mipmap.select);
            if (!TextUtils.isEmpty(pendingShopId)) {
                if (shopInfo.id.equals(pendingShopId)) {
                    holder.selectStateView.setBackgroundResource(R.mipmap.selected);
                }
            }
            return convertView;
        }
    }

    public class ShopListHolder {
        TextView shopNameView;
        ImageView selectStateView;
    }

    /**
     * Shared callback for all four requests; each failure path only dismisses the loading dialog,
     * so the previous screen state stays as it was.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            switch (mark) {
                case REQUEST_BIND_INFO: {
                    dismissLoading();
                    Gson gson = new Gson();
                    final PingtaiResponse response = gson.fromJson(jsonObj.toString(), PingtaiResponse.class);
                    updateBindStatus(response);
                    break;
                }
                case REQUEST_BIND_URL: {
                    dismissLoading();
                    Gson gson = new Gson();
                    final MeiTuanUrlResponse response = gson.fromJson(jsonObj.toString(), MeiTuanUrlResponse.class);
                    openMeituanAuth(response);
                    break;
                }

                case REQUEST_IMPORT: {
                    dismissLoading();
                    showImportTip(importType);
                    break;
                }
                case REQUEST_MEITUAN_SHOP_LIST: {
                    dismissLoading();
                    Gson gson = new Gson();
                    final GetBindMeiTuanListInfo stringArrayList = gson.fromJson(jsonObj.toString(), GetBindMeiTuanListInfo.class);
                    allShops.clear();
                    // data.tc_shop replaces allShops; a dialog that is already open is not
                    // refreshed until its list is rebuilt by a search or by reopening.
                    allShops.addAll(stringArrayList.data.tc_shop);
                    break;
                }
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception ex) {
            dismissLoading();
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            dismissLoading();
        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
            dismissLoading();
        }

        @Override
        public void requestPassWordError(int mark) {
            dismissLoading();
        }
    };

    /**
     * The null and showing checks let every reply call this even when no dialog was ever created
     * or it has already been closed.
     */
    private void dismissLoading() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
