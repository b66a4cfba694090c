/*
 * Shows a pull-to-refresh list of shops or areas, picked by the "type" extra, so the user can
 * choose one and return it to the caller. onResume and pull-down call onRefresh, and pull-up calls
 * onLoadMore. Both set the shared loadMode and pageIndex and then call loadPage, which picks the
 * endpoint and a mark for the type. requestCallback turns each reply into ShopNameIDBean rows in
 * shopList, which the adapter shows. A tapped row, or a row picked on the search screen, goes back
 * as the result and the activity finishes.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.ShopAreaBean;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupShopNameResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;
import com.velnora.lewaimai.shop.bean.shop.ShopListInfoBean;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class SelectGroupshopActivity extends BaseActivity {
    /**
     * Marks tag each request so requestSuccess knows how to parse the reply; type 4 uses
     * tongchengShopMark, and type 6 reuses groupShopMark.
     */
    private static final int groupShopMark = 3;
    private static final int shopListMark = 4;
    private static final int shopListAreaMark = 5;
    private static final int tongchengShopMark = 6;
    private static final int areaListMark = 7;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.tv_des)
    TextView tv_des;

    private SharedPreferences preferences;
    private String username;
    private String password;
    private ArrayList<ShopNameIDBean> shopList = new ArrayList<>();
    /**
     * Next page to request: set to 1 by onRefresh, and raised only after a page that returned
     * rows.
     */
    private int pageIndex = 1;
    private SelectGroupAdapter adapter;
    private static final int refreshMode = 0;
    private static final int loadMoreMode = 1;
    /**
     * Static, so its value is shared by every instance of this activity; the callback reads it to
     * decide whether to clear or append.
     */
    private static int loadMode;

    // 列表类型，决定请求的接口
    private int type = 1;
    /**
     * Read from the intent only for type 4; an empty value means the shop request is not limited
     * to an area.
     */
    private String areaId = "";

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // Values 1 to 6 select the endpoint in loadPage; a missing extra falls back to 1.
        type = getIntent().getIntExtra("type", 1);
        if (type == 4) {
            areaId = getIntent().getStringExtra("area_id");
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_select_groupshop);
        ButterKnife.bind(this);
        toolbar.setMenuText("");
        // Type 5 lists areas rather than shops, so the title and hint change to match.
        if (type == 5) {
            toolbar.setTitleText("选择分区");
            tv_des.setText("请输入分区名称");
        } else {
            toolbar.setTitleText("选择店铺");
            tv_des.setText("请输入店铺名称");
        }

        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });

        myxlistview.setEmptyView(empty);
        if (type == 5) {
            ((TextView) (empty.findViewById(R.id.tv_empty_info))).setText("~ 暂无分区数据 ~");
        } else {
            ((TextView) (empty.findViewById(R.id.tv_empty_info))).setText("~ 暂无店铺数据 ~");
        }
        // A transparent selector hides the default press highlight on list rows.
        Drawable transparentDrawable = getResources().getDrawable(R.color.translucence);

        adapter = new SelectGroupAdapter(shopList, this);
        myxlistview.setAdapter(adapter);
        myxlistview.getRefreshableView().setSelector(transparentDrawable);
        // Areas and c_sta_shop shops come from one request with no page number, so types 5 and 6
        // only allow pull-to-refresh and never load-more.
        if (type == 5 || type == 6) {
            myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        }

        // The (false, true) proxy is the pull-up footer used for load-more; the (true, false)
        // calls below set the pull-down header.
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");

        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        // 刷新时

        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");


        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示

        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        // 刷新时

        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示
        // OnRefreshListener2 reports the two pull directions separately: pull-up requests the next
        // page, and pull-down restarts at page 1.
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }
        });
        myxlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                // The pull-to-refresh list puts its loading header at position 0, so positions are
                // offset by one: tapping the first row gives i = 1, which reads shopList.get(0).
                intent.putExtra("info", shopList.get(i - 1));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * One callback serves every request; the mark passed to excuteOnUiThread chooses which branch
     * parses the reply.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }


        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            Gson gson = new Gson();
            switch (mark) {
                case groupShopMark:
                    // A refresh replaces the list, while load-more appends to what is already
                    // shown.
                    if (loadMode == refreshMode) {
                        shopList.clear();
                    }
                    GroupShopNameResponse  response = gson.fromJson(jsonObj.toString(), GroupShopNameResponse.class);
                    shopList.addAll(response.data.datas);
                    adapter.notifyDataSetChanged();
                    // An empty page leaves pageIndex unchanged, so the next pull-up asks for the
                    // same page again: after pages 1 and 2 it is 3, and an empty page 3 keeps it
                    // at 3.
                    if (response.data.datas.size() > 0) {
                        pageIndex++;
                    }
                    break;
                case shopListMark:
                    if (loadMode == refreshMode) {
                        shopList.clear();
                        // On refresh a "全部店铺" (all shops) entry with id "0" goes in first, so it
                        // stays at the top while later pages append below it.
                        ShopNameIDBean allOne = new ShopNameIDBean();
                        allOne.name = "全部店铺";
                        allOne.id = "0";
                        shopList.add(allOne);
                    }
                    ShopListInfoBean shopListInfoBean = new Gson().fromJson(jsonObj.toString(), ShopListInfoBean.class);
                    for (int i = 0; i < shopListInfoBean.data.rows.size(); i++) {
                        ShopNameIDBean bean = new ShopNameIDBean();
                        bean.name = shopListInfoBean.data.rows.get(i).shop_name;
                        // shop_id is concatenated onto an empty string to fit the String id field.
                        bean.id = "" + shopListInfoBean.data.rows.get(i).shop_id;
                        shopList.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    if (shopListInfoBean.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    break;
                // Type 3 parses the same shop-list reply as type 2, but without the leading
                // all-shops entry.
                case shopListAreaMark:
                    if (loadMode == refreshMode) {
                        shopList.clear();
                    }
                    ShopListInfoBean listInfoBean = new Gson().fromJson(jsonObj.toString(), ShopListInfoBean.class);
                    for (int i = 0; i < listInfoBean.data.rows.size(); i++) {

                        ShopNameIDBean bean = new ShopNameIDBean();
                        bean.name = listInfoBean.data.rows.get(i).shop_name;
                        bean.id = "" + listInfoBean.data.rows.get(i).shop_id;
                        shopList.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    if (listInfoBean.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    break;
                // Areas come back as one unpaged list, so this branch never changes pageIndex.
                case areaListMark:
                    if (loadMode == refreshMode) {
                        shopList.clear();
                        ShopNameIDBean allArea = new ShopNameIDBean();
                        allArea.name = "全部分区";
                        allArea.id = "0";
                        shopList.add(allArea);
                    }
                    ShopAreaBean areaBean = gson.fromJson(jsonObj.toString(), ShopAreaBean.class);
                    for (int i = 0; i < areaBean.data.size(); i++) {
                        ShopNameIDBean bean = new ShopNameIDBean();
                        bean.name = areaBean.data.get(i).area_name;
                        bean.id = areaBean.data.get(i).id + "";
                        shopList.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // Type 4 copies shopname and id out of each item, unlike the groupShopMark branch,
                // which adds the parsed items as they are.
                case tongchengShopMark:
                    if (loadMode == refreshMode) {
                        shopList.clear();
                        ShopNameIDBean all = new ShopNameIDBean();
                        all.name = "全部店铺";
                        all.id = "0";
                        shopList.add(all);
                    }

                    GroupShopNameResponse  responsetongcheng = gson.fromJson(jsonObj.toString(), GroupShopNameResponse.class);

                    for (int i = 0; i < responsetongcheng.data.datas.size(); i++) {
                        ShopNameIDBean bean = new ShopNameIDBean();
                        bean.name = responsetongcheng.data.datas.get(i).shopname;
                        bean.id = "" + responsetongcheng.data.datas.get(i).id;
                        shopList.add(bean);
                    }
                    adapter.notifyDataSetChanged();
                    if (responsetongcheng.data.datas.size() > 0) {
                        pageIndex++;
                    }
                    break;
            }

        }

        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void requestFailed(JSONObject json, int mark) {
        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            // Ends the header or footer spinner; the null check covers myxlistview being cleared
            // by the binding's unbind before the reply arrives.
            if (loadMode == refreshMode || loadMode == loadMoreMode) {
                if (myxlistview != null) {
                    myxlistview.onRefreshComplete();
                }
            }
        }
    };

    /**
     * index is the page number as a string; types 5 and 6 use a request that takes no page.
     */
    private void loadPage(String index) {
        if (type == 1) {
            HashMap<String, String> hashMap = NormalRequest.NormalPageRequest(username, password, HttpUrl.get_group_shop_list, index);
            OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.get_group_shop_list, requestCallback, groupShopMark, this);
        } else if (type == 2) {
            HashMap<String, String> hashMap = NormalRequest.NormalPageRequest(username, password, HttpUrl.getshoplistUrl, index);
            OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.getshoplistUrl, requestCallback, shopListMark, this);
        } else if (type == 3) {
            HashMap<String, String> hashMap = NormalRequest.NormalPageRequest(username, password, HttpUrl.getshoplistUrl, index);
            OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.getshoplistUrl, requestCallback, shopListAreaMark, this);
        } else if (type == 4) {
            // Without an area id, type 4 asks for all shops; with one, it uses the request builder
            // that also carries areaId.
            if (TextUtils.isEmpty(areaId)) {
                HashMap<String, String> hashMap = NormalRequest.NormalPageRequest(username, password, HttpUrl.getTongchengShop, index);
                OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.getTongchengShop, requestCallback, tongchengShopMark, this);
            } else {
                HashMap<String, String> hashMap = NormalRequest.NormalAreaIdPageRequest(username, password, HttpUrl.getTongchengShop, index, areaId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.getTongchengShop, requestCallback, tongchengShopMark, this);
            }
        } else if (type == 5) {
            HashMap<String, String> hashMap = NormalRequest.NormalRequest(username, password, HttpUrl.getAreaUrl);
            OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.getAreaUrl, requestCallback, areaListMark, this);
        } else if (type == 6) {
            HashMap<String, String> hashMap = NormalRequest.NormalRequest(username, password, HttpUrl.c_sta_shop);
            // Type 6 shares groupShopMark, so its reply goes through that branch's clear, append
            // and pageIndex step.
            OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.c_sta_shop, requestCallback, groupShopMark, this);
        }
    }


    /**
     * pageIndex has already moved past the last page that had rows, so it is used as it stands.
     */
    private void onLoadMore() {
        loadMode = loadMoreMode;
        loadPage(pageIndex + "");
    }

    /**
     * loadMode must be set before the request, because the callback reads it to decide whether to
     * clear the list.
     */
    private void onRefresh() {
        loadMode = refreshMode;
        pageIndex = 1;
        loadPage(pageIndex + "");
    }

    @OnClick({R.id.ll_search_shop})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search_shop:
                Intent intent = new Intent(this, SearchGroupShopActivity.class);
                // Passing the area id and type on lets the search screen query the same source as
                // this list.
                if (!TextUtils.isEmpty(areaId)) {
                    intent.putExtra("area_id", areaId);
                }
                intent.putExtra("type", type);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Passes the search screen's data intent on unchanged, so the caller gets that pick as
            // if it had been made here.
            setResult(Activity.RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, including a return from the search screen without a
        // pick.
        onRefresh();
    }
}
