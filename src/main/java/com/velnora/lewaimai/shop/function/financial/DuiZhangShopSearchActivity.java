/*
 * Searches shops by keyword and shows the results in a pull-to-refresh list; tapping a shop opens
 * DuiZhangActivity for it. The search button, the Enter key, pull-down and the
 * shouldRefreshShopList flag checked in onResume all go through onRefresh, which resets to page 1.
 * Pull-up goes through onLoadMore, which asks for the current pageIndex. Both call searchShops,
 * whose response lands in callBack. There, requestMode (set just before the request) decides
 * whether the shared shopInfos list is cleared before rows are appended, and the adapter over that
 * same list is then notified.
 */
package com.velnora.lewaimai.shop.function.financial;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.velnora.lewaimai.shop.bean.NormalKeyPageRequst;
import com.velnora.lewaimai.shop.bean.shop.ShopListInfoBean;
import com.velnora.lewaimai.shop.function.adapter.DuiZhangShopAdapter;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class DuiZhangShopSearchActivity extends BaseActivity {

    /**
     * Mark sent with each search request and checked in requestSuccess, so only responses tagged
     * with it touch the list.
     */
    private static final int REQUEST_SEARCH = 2;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.et_search_content)
    EditText et_search_content;
    @BindView(R.id.ll_search_shop)
    LinearLayout mLlSearchShop;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.xlv_content)
    PullToRefreshListView mXlistView;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String isShopList;
    /**
     * Next page to request, counted from 1. onRefresh resets it to 1 and any non-empty response
     * increments it, so after page 1 arrives the next pull-up asks for page 2. An empty page
     * leaves it unchanged, so pulling up again re-requests the same page.
     */
    private int pageIndex = 1;
    /**
     * Backing list shared by reference with shopAdapter. It is only changed in place, never
     * replaced, so the adapter keeps seeing the current rows.
     */
    private ArrayList<ShopListInfoBean.ShopInfo> shopInfos;
    private DuiZhangShopAdapter shopAdapter;
    private static final int MODE_REFRESH = 3;
    private static final int MODE_LOAD_MORE = 4;
    /**
     * Set by onRefresh or onLoadMore just before a request and read when that response arrives.
     * Being static, one value is shared by every instance of this activity.
     */
    private static int requestMode = MODE_REFRESH;
    private BaseCallBack callBack = new BaseCallBack() {

        @Override
        public void onRequestComplete() {
            // Both modes end the same way, by stopping the list's pull indicator. The null check
            // covers a response that arrives after unbind has cleared mXlistView.
            switch (requestMode) {
                case MODE_REFRESH:
                    if (mXlistView != null) mXlistView.onRefreshComplete();
                    break;
                case MODE_LOAD_MORE:
                    if (mXlistView != null) mXlistView.onRefreshComplete();
                    break;
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            if (mark == REQUEST_SEARCH) {

                if (requestMode == MODE_REFRESH) {
                    // A refresh replaces the results, so old rows are dropped before page 1 is
                    // appended; load-more keeps them and appends.
                    shopInfos.clear();
                }

                // The JSON is turned back into a string and mapped by Gson onto ShopListInfoBean,
                // whose data.rows holds this page's shops.
                ShopListInfoBean bean = new Gson().fromJson(jsonObj.toString(), ShopListInfoBean.class);

                if (bean.data.rows.size() > 0) {
                    pageIndex++;
                }

                shopInfos.addAll(bean.data.rows);
                // The toast appears only when the list is still empty after appending, for example
                // a refresh that returns no rows. An empty load-more page after earlier results
                // shows nothing.
                if (shopInfos.size() == 0) {
                    UIUtils.showToastSafe("没有您搜索的店铺！");
                }
                shopAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure responses are handed with their JSON to
            // ActivityUtils.processingAccountFreeze; the list is left as it was.
            ActivityUtils.processingAccountFreeze(DuiZhangShopSearchActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // On a password error the login screen is started on top of this one; this activity is
            // not finished.
            Intent intent = new Intent(DuiZhangShopSearchActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Builds the request parameters from the stored credentials, url, keyword and page string
     * through NormalKeyPageRequst. OkhttpUtils then sends them and reports back on callBack under
     * the REQUEST_SEARCH mark.
     */
    private void searchShops(String key_word, String page, String url) {
        HashMap<String, String> map = NormalKeyPageRequst.NormalKeyPageRequst(username, password, url, key_word, page);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, REQUEST_SEARCH, DuiZhangShopSearchActivity.this);
    }


    @Override
    public void initData() {
        // The stored username and password are read once here and sent with every search; a
        // missing key yields an empty string.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isShopList = prefs.getString("is_shop_list", "");
        shopInfos = new ArrayList<>();
        // The adapter wraps shopInfos itself, so clear and addAll on that list followed by
        // notifyDataSetChanged are enough to update what is shown.
        shopAdapter = new DuiZhangShopAdapter(this, shopInfos);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_search);
        ButterKnife.bind(this);
        // shopAdapter is created in initData, so this line relies on initData having run before
        // initView.
        mXlistView.setAdapter(shopAdapter);
        // BOTH enables pull-down at the start and pull-up at the end. The proxies below label the
        // end layout (false, true) and the start layout (true, false).
        mXlistView.setMode(PullToRefreshBase.Mode.BOTH);
        mXlistView.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        mXlistView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mXlistView.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        mXlistView.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        mXlistView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        mXlistView.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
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
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mXlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is treated as a non-data row, so a tap at position n opens
                // shopInfos[n - 1]; for example, position 1 opens the first shop. Positions past
                // the list size are ignored.
                if (position > 0 && position <= shopInfos.size()) {
                    Intent intent = new Intent(DuiZhangShopSearchActivity.this, DuiZhangActivity.class);
                    // shop_id is passed as a String extra under "shopId" by concatenating it with
                    // an empty string.
                    intent.putExtra("shopId","" + shopInfos.get(position - 1).shop_id);
                    startActivity(intent);
                }
            }
        });
        // Focuses the search box on open and sets the soft keyboard's action to search.
        et_search_content.requestFocus();
        et_search_content.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // This can fire on both key down and key up for one Enter press; only key up sends
                // the search.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // 隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // Blank or whitespace-only input shows a hint toast instead of searching; the
                    // keyboard is hidden either way.
                    if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
                        onRefresh();
                    } else {
                        UIUtils.showToastSafe("请输入要搜索的店铺名称");
                    }
                }
                // Returning false leaves every key event unconsumed, so the EditText still handles
                // typing and Enter itself.
                return false;
            }
        });
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 隐藏键盘
                ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus()
                                .getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

                // Same rule as the Enter path: the trimmed text must be non-empty before onRefresh
                // runs.
                if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
                    onRefresh();
                } else {
                    UIUtils.showToastSafe("请输入要搜索的店铺名称");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {


    }

    public void onLoadMore() {

        if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
            requestMode = MODE_LOAD_MORE;
            searchShops(et_search_content.getText().toString().trim(), "" + pageIndex, HttpUrl.searchShopUrl);
        } else {
            // With no keyword no request is sent, so no callback will stop the indicator; it is
            // stopped here directly.
            mXlistView.onRefreshComplete();
        }
    }

    public void onRefresh() {

        // The keyword is trimmed and checked again here, so callers such as onResume may call this
        // with an empty box and only the indicator is reset.
        if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
            requestMode = MODE_REFRESH;
            pageIndex = 1;
            searchShops(et_search_content.getText().toString().trim(), "" + pageIndex, HttpUrl.searchShopUrl);
        } else {
            mXlistView.onRefreshComplete();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // The flag is cleared before refreshing, so each time it is set it triggers one refresh.
        // prefs comes from initData.
        if (prefs.getBoolean("shouldRefreshShopList", false)) {
            prefs.edit().putBoolean("shouldRefreshShopList", false).apply();
            onRefresh();
        }
    }
}
