/*
 * Lets the user search for a shop, or an area when the intent's type is 5, by a typed name, shows
 * the matches in a pull-to-refresh list, and returns the tapped one to the caller. initData reads
 * the stored login and the intent's type, and initView builds the list and the search triggers;
 * initView reads type, so it relies on initData having run first. Every search goes through
 * loadPage, which picks an endpoint and a mark from type, and one shared callback parses the reply
 * by that mark into ShopNameIDBean rows. shopList, pageIndex and loadMode are shared state: each
 * request sets loadMode first, and the callback then decides from it whether to clear shopList or
 * append to it.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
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
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalKeyPageRequst;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.ShopAreaBean;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupShopNameResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.ShopNameIDBean;
import com.velnora.lewaimai.shop.bean.shop.ShopListInfoBean;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class SearchGroupShopActivity extends BaseActivity {
    /**
     * The marks tag each request so the shared callback knows which response shape to parse; types
     * 1 and 6 both use MARK_GROUP_SHOP_LIST.
     */
    private static final int MARK_GROUP_SHOP_LIST = 3;
    private static final int MARK_SEARCH_SHOP = 4;
    private static final int MARK_SHOP_NAME = 5;
    private static final int MARK_AREA = 6;
    /**
     * On a reply in MODE_REFRESH, shopList is cleared before the new rows go in; in MODE_LOAD_MORE
     * the rows are appended.
     */
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    @BindView(R.id.empty)
    View empty;

    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.et_search_content)
    EditText et_search_content;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.iv_back)
    LinearLayout iv_back;

    /**
     * Static, so every instance of this activity shares one value; it is set just before each
     * request and read when the reply arrives.
     */
    private static int loadMode;
    private SelectGroupAdapter adapter;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * The adapter is built on this same list instance, so rows added or cleared here show up after
     * notifyDataSetChanged; reassigning the field would detach it from the adapter.
     */
    private ArrayList<ShopNameIDBean> shopList = new ArrayList<>();
    /**
     * The next page number to ask for, starting at 1.
     */
    private int pageIndex = 1;

    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requestPassWordError(int mark) {

        }

        // Example: onRefresh sets pageIndex to 1 and asks for page "1"; a reply with 10 rows
        // clears the list, adds the 10 and moves pageIndex to 2, so the next load-more asks for
        // "2". A reply with no rows leaves pageIndex unchanged, so the next pull asks for the same
        // page again.
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            switch (mark) {
                case MARK_GROUP_SHOP_LIST:
                    GroupShopNameResponse groupShopNameResponse;
                    if (loadMode == MODE_REFRESH) {
                        shopList.clear();
                    }
                    groupShopNameResponse = gson.fromJson(jsonObj.toString(), GroupShopNameResponse.class);
                    // These rows are added as they are, while the other marks copy fields into new
                    // ShopNameIDBean objects.
                    shopList.addAll(groupShopNameResponse.data.datas);
                    adapter.notifyDataSetChanged();
                    if (groupShopNameResponse.data.datas.size() > 0) {
                        pageIndex++;
                    }
                    break;
                case MARK_SEARCH_SHOP:
                    ShopListInfoBean shopListInfoBean;
                    if (loadMode == MODE_REFRESH) {
                        shopList.clear();
                    }
                    shopListInfoBean = gson.fromJson(jsonObj.toString(), ShopListInfoBean.class);
                    if (shopListInfoBean.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    // Each search row is turned into a ShopNameIDBean from its shop_name and
                    // shop_id, so the adapter sees one row type whatever the endpoint.
                    for (int i = 0; i < shopListInfoBean.data.rows.size(); i++) {
                        ShopNameIDBean shopNameIDBean = new ShopNameIDBean();
                        shopNameIDBean.name = shopListInfoBean.data.rows.get(i).shop_name;
                        // Adding "" turns the id into a string, whatever its field type.
                        shopNameIDBean.id = shopListInfoBean.data.rows.get(i).shop_id + "";
                        shopList.add(shopNameIDBean);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                case MARK_SHOP_NAME:
                    GroupShopNameResponse groupShopNameStringResponse;
                    if (loadMode == MODE_REFRESH) {
                        shopList.clear();
                    }
                    groupShopNameStringResponse = gson.fromJson(jsonObj.toString(), GroupShopNameResponse.class);
                    for (int i = 0; i < groupShopNameStringResponse.data.datas.size(); i++) {
                        ShopNameIDBean shopNameIDBean = new ShopNameIDBean();
                        // This reply carries the name in shopname, not name.
                        shopNameIDBean.name = groupShopNameStringResponse.data.datas.get(i).shopname;
                        shopNameIDBean.id = groupShopNameStringResponse.data.datas.get(i).id + "";
                        shopList.add(shopNameIDBean);
                    }
                    adapter.notifyDataSetChanged();
                    if (groupShopNameStringResponse.data.datas.size() > 0) {
                        pageIndex++;
                    }
                    break;
                // Area results are not paged: pageIndex is never advanced here, and the type-5
                // request sends no page number.
                case MARK_AREA:
                    if (loadMode == MODE_REFRESH) {
                        shopList.clear();
                    }
                    ShopAreaBean shopAreaBean = gson.fromJson(jsonObj.toString(), ShopAreaBean.class);
                    for (int i = 0; i < shopAreaBean.data.size(); i++) {
                        ShopNameIDBean shopNameIDBean = new ShopNameIDBean();
                        shopNameIDBean.name = shopAreaBean.data.get(i).area_name;
                        shopNameIDBean.id = shopAreaBean.data.get(i).id + "";
                        shopList.add(shopNameIDBean);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object json, int mark, Exception e) {
        }

        // Stops the pull indicator after any request in either mode. The null check guards against
        // the view field having been set to null when the bindings were cleared.
        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            if (loadMode == MODE_REFRESH || loadMode == MODE_LOAD_MORE) {
                if (myxlistview != null) {
                    myxlistview.onRefreshComplete();
                }
            }
        }
    };
    /**
     * Chosen by the intent: 1 uses get_group_shop_list, 2 and 3 use searchShopUrl, 4 uses
     * getTongchengShop, 5 uses getAreaUrl and 6 uses c_sta_shop.
     */
    private int type = 1;
    /**
     * An empty value means no area filter. It is set only for type 4, and TextUtils.isEmpty treats
     * a missing (null) extra as empty.
     */
    private String areaId = "";

    /**
     * p is the page number as a string. The keyword is read from the text field when the request
     * is sent, untrimmed, though callers check emptiness on the trimmed text. A type outside 1 to
     * 6 sends nothing.
     */
    private void loadPage(String p) {
        if (type == 1) {
            HashMap<String, String> map = NormalRequest.NormalNamePageRequest(username, password, HttpUrl.get_group_shop_list, p, et_search_content.getText().toString());
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.get_group_shop_list, callback, MARK_GROUP_SHOP_LIST, this);
        } else if (type == 2 || type == 3) {
            HashMap<String, String> map = NormalKeyPageRequst.NormalKeyPageRequst(username, password, HttpUrl.searchShopUrl, et_search_content.getText().toString(), p);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.searchShopUrl, callback, MARK_SEARCH_SHOP, this);
        } else if (type == 4) {
            if (TextUtils.isEmpty(areaId)) {
                HashMap<String, String> map = NormalRequest.NormalShopNamePageRequest(username, password, HttpUrl.getTongchengShop, p, et_search_content.getText().toString());
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getTongchengShop, callback, MARK_SHOP_NAME, this);
            } else {
                HashMap<String, String> map = NormalRequest.NormalShopNameAreaIdPageRequest(username, password, HttpUrl.getTongchengShop, p, et_search_content.getText().toString(), areaId);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getTongchengShop, callback, MARK_SHOP_NAME, this);
            }
        } else if (type == 5) {
            HashMap<String, String> map = NormalRequest.NormalAreaRequest(username, password, HttpUrl.getAreaUrl, et_search_content.getText().toString());
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getAreaUrl, callback, MARK_AREA, this);
        } else if (type == 6) {
            HashMap<String, String> map = NormalRequest.NormalNamePageRequest(username, password, HttpUrl.c_sta_shop, p, et_search_content.getText().toString());
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.c_sta_shop, callback, MARK_GROUP_SHOP_LIST, this);
        }
    }

    /**
     * pageIndex already points one past the last page that returned rows, so it is requested as
     * is.
     */
    private void onLoadMore() {
        loadMode = MODE_LOAD_MORE;
        loadPage(pageIndex + "");
    }

    /**
     * The list is cleared only when the reply arrives, so the old rows stay visible while the
     * request runs.
     */
    private void onRefresh() {
        loadMode = MODE_REFRESH;
        pageIndex = 1;
        loadPage(pageIndex + "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The stored username and password go with every request; missing keys give empty strings.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // With no type extra, the screen behaves as type 1.
        type = getIntent().getIntExtra("type", 1);
        if (type == 4) {
            areaId = getIntent().getStringExtra("area_id");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        // The content view must be set before binding, because the view binding finds views
        // through the window's decor view.
        setContentView(R.layout.activity_search_group_shop);
        ButterKnife.bind(this);
        // The empty view shows whenever the adapter has no rows, with the message set on the next
        // lines.
        myxlistview.setEmptyView(empty);
        TextView tv_empty_info = (TextView) empty.findViewById(R.id.tv_empty_info);
        tv_empty_info.setText("~ 暂无店铺数据 ~");

        // A color resource loaded as a drawable, used as the list selector so pressed rows draw
        // with that color.
        Drawable selector = getResources().getDrawable(R.color.translucence);
        adapter = new SelectGroupAdapter(shopList, this);
        myxlistview.setAdapter(adapter);
        myxlistview.getRefreshableView().setSelector(selector);
        // Areas are not paged, so type 5 allows only pull-down; the other types also allow pull-up
        // to load more.
        if (type == 5) {
            myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        }
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        // The (false, true) proxy sets labels on the pull-up end, and the (true, false) proxy on
        // the pull-down start.
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // Both pull directions need a keyword that is not blank after trimming; otherwise a toast
        // asks for an area name (type 5) or a shop name, and no request is sent.
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
                    onRefresh();
                } else {
                    if (type == 5) {
                        UIUtils.showToastSafe("请输入要搜索的分区名称");
                    } else {
                        UIUtils.showToastSafe("请输入要搜索的店铺名称");
                    }

                }
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
                    onLoadMore();
                } else {
                    if (type == 5) {
                        UIUtils.showToastSafe("请输入要搜索的分区名称");
                    } else {
                        UIUtils.showToastSafe("请输入要搜索的店铺名称");
                    }
                }
            }
        });
        myxlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                // The click position is one ahead of the shopList index, so position 1 selects
                // shopList[0].
                intent.putExtra("info", (Serializable) shopList.get(position - 1));
                // The caller gets RESULT_OK with the chosen bean under the "info" extra.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        et_search_content.requestFocus();
        // Puts a search action on the keyboard; the key listener below runs the search when Enter
        // is pressed.
        et_search_content.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search_content.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN counts, so one press runs one search and not a second one on
                // key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(
                                    getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);

                    if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
                        onRefresh();
                    } else {
                        if (type == 5) {
                            UIUtils.showToastSafe("请输入要搜索的分区名称");
                        } else {
                            UIUtils.showToastSafe("请输入要搜索的店铺名称");
                        }


                    }
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it.
                return false;
            }
        });
        // The search button does the same as Enter: it hides the keyboard and starts a fresh
        // search from page 1.
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(
                                getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                if (!TextUtils.isEmpty(et_search_content.getText().toString().trim())) {
                    onRefresh();
                } else {
                    if (type == 5) {
                        UIUtils.showToastSafe("请输入要搜索的分区名称");
                    } else {
                        UIUtils.showToastSafe("请输入要搜索的店铺名称");
                    }

                }
            }
        });
        // The hint matches what type 5 and the other types search for.
        if (type == 5) {
            et_search_content.setHint("请输入分区名称");
        } else {
            et_search_content.setHint("请输入店铺名称");
        }
    }

    @Override
    public void onClick(View v) {

    }
}
