/*
 * Shows a paged, pull-to-refresh list of shops fetched with the stored username and password, and
 * opens DuiZhangActivity for a tapped shop. initData reads the credentials and calls onRefresh.
 * Pulling down calls onRefresh and pulling up calls onLoadMore; both set loadMode and call
 * requestShopList, whose reply arrives in requestCallback. requestSuccess uses loadMode to decide
 * whether to clear shopList before appending, and advances pageIndex. shopList is the same list
 * the adapter was given, so adapter must be set by initView before a reply is handled.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalPageRequest;
import com.velnora.lewaimai.shop.bean.shop.ShopListInfoBean;
import com.velnora.lewaimai.shop.function.adapter.DuiZhangShopAdapter;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class DuiZhangShopActivity extends BaseActivity {
    /**
     * Passed as the request mark and handed back to requestSuccess to pick the shop-list branch.
     */
    private static final int REQUEST_SHOP_LIST = 2;

    private static final int MODE_REFRESH = 3;
    private static final int MODE_LOAD_MORE = 4;
    /**
     * Static, so one value is shared by every instance of this activity. onRefresh and onLoadMore
     * set it, and the callback reads it when a reply arrives.
     */
    private static int loadMode = MODE_REFRESH;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.xlv_content)
    PullToRefreshListView mXlistView;
    @BindView(R.id.ll_search_shop)
    LinearLayout ll_search_shop;
    private DuiZhangShopAdapter adapter;
    private ArrayList<ShopListInfoBean.ShopInfo> shopList = new ArrayList<>();
    /**
     * The next page to ask for. It starts at 1 and only grows when a page returns rows.
     */
    private int pageIndex = 1;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private BaseCallBack requestCallback = new BaseCallBack() {

        @Override
        public void onRequestComplete() {
            // Both modes end the pull indicator the same way. The null check covers a reply that
            // arrives while the view field is unset.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (mXlistView != null) {
                        mXlistView.onRefreshComplete();
                    }
                    break;

                case MODE_LOAD_MORE:
                    if (mXlistView != null) {
                        mXlistView.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            //异常处理
            ActivityUtils.processingAccountFreeze(DuiZhangShopActivity.this, jsonObj);
        }

        // Opens LoginActivity without finishing this screen, so it stays in the back stack.
        @Override
        public void requestPassWordError(int mark) {
            Intent intent = new Intent(DuiZhangShopActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_SHOP_LIST:

                    // A refresh replaces the list, while a load-more appends to it.
                    if (loadMode == MODE_REFRESH) {
                        shopList.clear();
                    }
                    // Parses the whole reply and expects shop rows under data.rows.
                    ShopListInfoBean bean = new Gson().fromJson(jsonObj.toString(), ShopListInfoBean.class);

                    // Example: a refresh asks for page 1, and if rows come back pageIndex becomes
                    // 2, so the next pull-up asks for page 2. An empty page leaves pageIndex
                    // unchanged, so the next pull-up asks for the same page again.
                    if (bean.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    shopList.addAll(bean.data.rows);
                    adapter.notifyDataSetChanged();

                    // Tests the combined list, so the toast appears only when nothing at all is
                    // loaded, not when a later page is empty.
                    if (shopList.size() == 0) {
                        UIUtils.showToastSafe("该账号暂无可管理店铺");
                    }
                    break;


            }
        }

    };

    private void requestShopList(String page, String url) {
        // The page goes into the request parameters as a string, and the same url is used both to
        // build the map and to send the request.
        HashMap<String, String> map = NormalPageRequest.NormalPageRequest(username, password, url, page);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, REQUEST_SHOP_LIST, this);
    }

    @Override
    public void initData() {
        // The credentials default to empty strings when nothing is stored, and they are sent with
        // every list request.
        prefs = BaseApplication.getPreferences();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        onRefresh();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_dui_zhang_shop);
        // Runs after setContentView, because binding looks the views up in the window and throws
        // if they are absent.
        ButterKnife.bind(this);
        toolbar.setTitleText("店铺列表");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        // The adapter is given shopList itself, which is why the callback only mutates that list
        // and then calls notifyDataSetChanged.
        adapter = new DuiZhangShopAdapter(this, shopList);
        mXlistView.setAdapter(adapter);
        // BOTH allows pulling from either end. The (false, true) calls set the pull-up labels and
        // the (true, false) calls set the pull-down labels.
        mXlistView.setMode(PullToRefreshBase.Mode.BOTH);
        mXlistView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下拉时显示的提示
        mXlistView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        mXlistView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 下来到一定距离时显示提示
        mXlistView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时显示的提示
        mXlistView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        mXlistView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下来到一定距离时显示提示
        mXlistView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                onLoadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                onRefresh();
            }
        });
        mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of shopList, so position 0 opens nothing and
                // position 1 maps to shopList.get(0).
                if (position > 0 && position <= shopList.size()) {
                    Intent intent = new Intent(DuiZhangShopActivity.this, DuiZhangActivity.class);
                    // shop_id is turned into a string before being passed as the extra.
                    intent.putExtra("shopId", shopList.get(position - 1).shop_id + "");
                    startActivity(intent);

                }
            }
        });

        ll_search_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DuiZhangShopActivity.this, DuiZhangShopSearchActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onLoadMore() {
        loadMode = MODE_LOAD_MORE;
        // Asks for whatever page the last successful reply left in pageIndex.
        requestShopList(pageIndex + "", HttpUrl.getshoplistUrl);
    }

    public void onRefresh() {
        loadMode = MODE_REFRESH;
        // The reset happens before the request, so a refresh always fetches page 1 whatever had
        // been loaded before.
        pageIndex = 1;
        requestShopList(pageIndex + "", HttpUrl.getshoplistUrl);
    }
}
