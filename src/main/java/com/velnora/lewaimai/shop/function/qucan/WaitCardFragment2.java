/*
 * Shows per-shop counts for the host activity's date in a three-column pull-to-refresh grid,
 * fetched page by page from the server. Each fetch is started by refreshData (pull down or resume)
 * or loadNextPage (pull up), which set the paging state and call loadData. The shared callback
 * then merges the returned page into shopStats and sets whether pull-up is allowed. The adapter
 * reads shopStats directly, so notifyDataSetChanged is enough to redraw it. Tapping a cell opens
 * CardRecordListActivity for that shop. refreshData does nothing until createFragmentView has run,
 * and the host activity must be a CardRecordActivity2.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.qucan.QucanStaResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class WaitCardFragment2 extends BaseFragment implements AdapterView.OnItemClickListener {

    private boolean firstLoad = true;

    /**
     * 1-based page number sent with the next request; refreshData resets it to 1 and each
     * non-empty page advances it.
     */
    private int pageIndex = 1;
    private static final int MARK_REFRESH = 0;
    private static final int MARK_LOAD_MORE = 1;
    private static final int MARK_LIST = 3;
    private static final int MARK_CALL = 4;

    // 加载方式，0刷新 1加载
    private static int loadMode;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private LoadingDialog loadingDialog;

    private ShopStaAdapter adapter;
    private Unbinder unbinder;
    /**
     * Set only at the end of createFragmentView; refreshData checks it so no request starts before
     * the grid and adapter exist.
     */
    private boolean viewCreated = false;
    private boolean hasMore = false;
    /**
     * Set when the first short or empty page arrives; while set, a full page no longer turns
     * pull-up back on. refreshData clears it.
     */
    private boolean reachedEnd = false;


    @BindView(R.id.myxlistview)
    PullToRefreshGridView myxlistview;
    @BindView(R.id.empty)
    View empty;


    private boolean noMoreData;
    /**
     * One list instance for the fragment's whole life: the adapter holds this same object, so
     * clearing or appending here changes what the grid shows.
     */
    private ArrayList<QucanStaResponse.ShopSta> shopStats = new ArrayList<QucanStaResponse.ShopSta>();
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception exception) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception exception) {

        }

        @Override
        public void requestPassWordError(int mark) {
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Only MARK_LIST and MARK_CALL results are handled; results under any other mark are
            // ignored.
            switch (mark) {
                case MARK_LIST:
                    // The bound views are nulled by unbind in onDestroy, so a response that
                    // arrives after that is dropped.
                    if (myxlistview == null) {
                        break;
                    }
                    // A refresh replaces the list, while a load-more appends to it.
                    if (loadMode == MARK_REFRESH) {
                        shopStats.clear();
                    }
                    QucanStaResponse response = gson.fromJson(jsonObj.toString(), QucanStaResponse.class);
                    // For example, on page 1 a full page of 20 rows moves pageIndex to 2 and sets
                    // Mode.BOTH, so a pull-up asks for page 2.
                    if (response.data.shop_stat.size() > 0) {
                        pageIndex++;
                    }
                    // The first empty page marks the end and rewinds pageIndex to 1.
                    if (response.data.shop_stat.size() == 0 && !reachedEnd) {
                        reachedEnd = true;
                        pageIndex = 1;
                    }
                    shopStats.addAll(response.data.shop_stat);
                    shopStats.size();
                    // A page with fewer than 20 rows is taken as the last one. For example, 5 rows
                    // on page 1 move pageIndex to 2, and this branch then resets it to 1, sets
                    // reachedEnd and allows only pull-down.
                    if (response.data.shop_stat.size() >= 20) {
                        if (!reachedEnd) {
                            myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
                        }
                        hasMore = true;
                    } else {
                        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                        hasMore = false;
                        if (!reachedEnd) {
                            pageIndex = 1;
                            reachedEnd = true;
                        } else {
                            noMoreData = true;
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
                // After the toast, the grid is reloaded from page 1.
                case MARK_CALL:
                    UIUtils.showToastSafe("呼叫成功！");
                    refreshData();
                    break;
            }

        }

        // Runs after every request, whatever its outcome, so the loading dialog and the pull
        // animation are cleared even when a request fails.
        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (loadMode) {
                case MARK_REFRESH:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }

                    break;
                case MARK_LOAD_MORE:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }

                    break;
            }
        }
    };

    public WaitCardFragment2() {
    }

    /**
     * Re-reads the stored password on each call, so a password saved after initFragmentData is
     * used. The date comes from the host activity, and the result always comes back under
     * MARK_LIST.
     */
    private void loadData(String url) {
        if (firstLoad) {
            firstLoad = false;
        }
        password = prefs.getString("password", "");
        HashMap<String, String> map = NormalRequest.NormalDatePageRequest(username, password, url, ((CardRecordActivity2) hostContext).date, pageIndex + "");

        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_LIST, hostContext);
    }

    /**
     * Loads the stored credentials and empties the list before the view is built.
     */
    @Override
    public void initFragmentData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopStats.clear();
    }

    @Override
    public View createFragmentView() {
        View view = View.inflate(hostContext, R.layout.fragment_wait_card, null);
        unbinder = ButterKnife.bind(this, view);
        // The adapter receives shopStats itself, so later changes to the list need only
        // notifyDataSetChanged.
        adapter = new ShopStaAdapter(shopStats);
        myxlistview.setAdapter(adapter);
        TextView info = (TextView) empty.findViewById(R.id.tv_empty_info);
        info.setText("暂无订单数据");
        myxlistview.setEmptyView(empty);
        myxlistview.setOnItemClickListener(this);
        // A transparent selector removes the grid's default highlight when a cell is pressed.
        Drawable drawable = getResources().getDrawable(com.velnora.lewaimai.shop.R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);

        // The grid starts with pull-down only; requestSuccess turns pull-up on after a full page.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // 上拉加载
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        // 下拉刷新
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        // 刷新事件
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                refreshData();
            }

        });
        viewCreated = true;
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; the callback's null checks on myxlistview rely on this.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.out.println("测试点击：" + position + ":" + shopStats.size());
        Intent intent = new Intent(hostContext, CardRecordListActivity.class);
        // The grid position indexes shopStats directly. The record list also receives a fixed
        // from_type of 2 and the host activity's date.
        intent.putExtra("shop_id", shopStats.get(position).shop_id);
        intent.putExtra("shop_name", shopStats.get(position).shop_name);
        intent.putExtra("type", shopStats.get(position).shop_type);
        intent.putExtra("from_type", 2);
        intent.putExtra("date", ((CardRecordActivity2) hostContext).date);
        startActivity(intent);

    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume unless the fragment is hidden, so the counts stay current when
        // returning from the record list.
        if (!isHidden()) {
            refreshData();
        }
    }

    /**
     * Caches the cell's views in the convertView tag so recycled cells skip findViewById.
     */
    public class MyHolder {
        public TextView shopNameView;
        public TextView numView;
        public View bottomView;

    }

    private class ShopStaAdapter extends MyBaseAdapter {

        public ShopStaAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            final QucanStaResponse.ShopSta sta = shopStats.get(position);
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_shop_order_list, null);
                holder = new MyHolder();

                holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
                holder.bottomView = convertView.findViewById(R.id.view_bottom);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }


            holder.numView.setText(sta.num);
            holder.shopNameView.setText(sta.shop_name);

            // 只在最后一行显示底部分隔线
            if (shopStats.size() != 0) {
                if (shopStats.size() % 3 == 0) {
                    if (position == (shopStats.size() / 3 - 1) * 3 || position == (shopStats.size() / 3 - 1) * 3 + 1 || position == (shopStats.size() / 3 - 1) * 3 + 2) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }

                } else if (shopStats.size() % 3 == 1) {
                    if (position == (shopStats.size() / 3) * 3) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }

                } else {
                    if (position == (shopStats.size() / 3) * 3 || position == (shopStats.size() / 3) * 3 + 1) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }

                }

            }
            return convertView;
        }
    }

    /**
     * 下一页
     */
    public void loadNextPage() {
        loadMode = MARK_LOAD_MORE;
        loadData(HttpUrl.cardStaDetail);

    }

    public void refreshData() {
        try {
            if (viewCreated) {
                System.out.println("测试11111111");
                // Starts the reload from page 1 with the end flags cleared.
                pageIndex = 1;
                loadMode = MARK_REFRESH;
                reachedEnd = false;
                noMoreData = false;
                loadData(HttpUrl.cardStaDetail);
            }

            System.out.println("测试222222");

        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());

        }

    }
}
