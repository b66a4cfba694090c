/*
 * Shows per-shop statistics in a grid for the day held by the host SubmmitHisListActivity, which
 * must be the hosting context because requestList and onItemClick cast hostContext to it.
 * requestList sends the day's start and end times plus the current page. The callback then appends
 * the returned shops to shopStats, the list that also backs the adapter. reloadData restarts from
 * page 1 in refresh mode, and refreshData asks for the next page in load-more mode. onResume
 * reloads while the fragment is visible, and tapping a cell opens CardRecordListActivity for that
 * shop and day.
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

/**
 * 商家统计
 */
public class ShopListRecordFragment3 extends BaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Set by ButterKnife in createFragmentView and null before then or after unbinding, which is
     * why the callback checks it for null.
     */
    @BindView(R.id.myxlistview)
    PullToRefreshGridView myxlistview;
    @BindView(R.id.empty)
    View empty;
    private boolean firstRequest = true;
    private LoadingDialog loadingDialog;
    private SharedPreferences prefs;
    private String username;
    private String password;
    /**
     * Marks are echoed back to the callback, whose requestSuccess switches on them to choose the
     * branch.
     */
    private static final int MARK_LIST = 3;
    private static final int MARK_CALL = 4;
    private ArrayList<QucanStaResponse.ShopSta> shopStats = new ArrayList<>();
    /**
     * Next page to ask for: it starts at 1, goes up by one after each non-empty page, and returns
     * to 1 on reloadData or when an empty page arrives.
     */
    private int page = 1;
    private ShopStaGridAdapter adapter;
    /**
     * reloadData sends nothing until this is true, because the success path uses adapter, which is
     * only created with the view.
     */
    private boolean viewCreated = false;//view是否被创建
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Static, so every instance of this fragment shares one mode; requestSuccess reads it to
     * decide whether to clear shopStats before appending.
     */
    private static int loadMode;
    private boolean loadFinished = false;
    private boolean noMoreData = false;
    private boolean reloadPending;

    /**
     * For a host date string D, the request range is D + " 00:00:00" to D + " 23:59:59", so one
     * request covers exactly one calendar day.
     */
    private void requestList(String url) {
        if (firstRequest) {
            firstRequest = false;
        }
        // The password is re-read from prefs on every request, but username is only read in
        // initFragmentData; prefs must already be set or this line throws.
        password = prefs.getString("password", "");
        HashMap<String, String> map = NormalRequest.NormalStartEndDatePageRequest(username, password,
                url, ((SubmmitHisListActivity)hostContext).date + " 00:00:00", ((SubmmitHisListActivity)hostContext).date + " 23:59:59", "" + page);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_LIST, hostContext);
    }
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();
        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Both modes end the pull indicator the same way; the null check covers a response
            // that arrives after the view was unbound.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (myxlistview != null)
                        myxlistview.onRefreshComplete();
                    break;
                case MODE_LOAD_MORE:
                    if (myxlistview != null)
                        myxlistview.onRefreshComplete();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);

        }

        @Override
        public void requestPassWordError(int mark) {
            // Any exception from startActivity, for instance when the fragment is no longer
            // attached, is swallowed so the callback does not crash.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {

            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_LIST:
                    // In refresh mode the old rows are dropped before parsing, so page 1 replaces
                    // the list; in load-more mode the new rows are appended.
                    if (loadMode == MODE_REFRESH) {
                        shopStats.clear();
                    }
                    QucanStaResponse bookingListResponse = gson.fromJson(jsonObj.toString(), QucanStaResponse.class);

                    // Trace: page 1 returns five shops, so page becomes 2; page 2 returns none, so
                    // noMoreData is set and page goes back to 1.
                    if (bookingListResponse.data.shop_stat.size() > 0) {
                        page++;
                    }
                    if (bookingListResponse.data.shop_stat.size() == 0 && !noMoreData) {
                        noMoreData = true;
                        page = 1;
                    }
                    shopStats.addAll(bookingListResponse.data.shop_stat);
                    // shopStats is the adapter's own list, so notifying is enough to redraw the
                    // grid.
                    adapter.notifyDataSetChanged();
                    break;
                case MARK_CALL:
                    // After a successful call the whole list is reloaded from page 1.
                    UIUtils.showToastSafe("呼叫成功！");
                    reloadData();
                    break;
            }
        }

        // JSON and network errors show nothing to the user and leave the list unchanged.
        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    @Override
    public void initFragmentData() {
        // Must run before any request, because requestList reads the password through prefs.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopStats.clear();
    }


    @Override
    public View createFragmentView() {
        View view = UIUtils.inflate(R.layout.fragment_shop_list);
        ButterKnife.bind(this, view);
        // The adapter wraps shopStats itself rather than a copy of it, so later changes to the
        // list appear after notifyDataSetChanged.
        adapter = new ShopStaGridAdapter(shopStats);
        myxlistview.setAdapter(adapter);
        TextView tv_empty_info = empty.findViewById(R.id.tv_empty_info);
        tv_empty_info.setText("暂无订单数据");
        myxlistview.setEmptyView(empty);
        myxlistview.setOnItemClickListener(this);
        // Replaces the grid's default item selector with this color drawable.
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // With PULL_FROM_START the library enables only pull-down, so the pull-up labels and
        // onPullUpToRefresh take effect only if the mode also allows pulling from the end.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 上拉加载的时候显示的字
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 下拉刷新
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                refreshData();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                reloadData();
            }
        });
        // Set last, once the adapter and grid are ready, so reloadData cannot run against a
        // half-built view.
        viewCreated = true;
        return view;
    }

    /**
     * Caches a cell's three child views in the cell's tag, so recycled cells skip findViewById.
     */
    public class MyHolder {
        public TextView shopNameView;
        public TextView numView;
        public View bottomView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes shopStats directly because the grid adds no header row, unlike the list
        // in SubcommitHisActivity.
        Intent intent = new Intent(hostContext, CardRecordListActivity.class);
        intent.putExtra("shop_name", shopStats.get(position).shop_name);
        intent.putExtra("shop_id", shopStats.get(position).shop_id);
        intent.putExtra("type", shopStats.get(position).shop_type);
        intent.putExtra("from_type", 3);
        intent.putExtra("date", ((SubmmitHisListActivity)hostContext).date);
        hostContext.startActivity(intent);
    }
    private class ShopStaGridAdapter extends MyBaseAdapter {
        public ShopStaGridAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Reads from the fragment's shopStats field, which is the same list given to the base
            // adapter.
            QucanStaResponse.ShopSta shopSta = shopStats.get(position);
            ShopListRecordFragment3.MyHolder holder;
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_shop_order_list, null);
                holder = new ShopListRecordFragment3.MyHolder();
                holder.shopNameView = convertView.findViewById(R.id.tv_shop_name);
                holder.numView = convertView.findViewById(R.id.tv_num);
                holder.bottomView = convertView.findViewById(R.id.view_bottom);
                convertView.setTag(holder);
            } else {
                holder = (ShopListRecordFragment3.MyHolder) convertView.getTag();
            }
            holder.numView.setText(shopSta.num);
            holder.shopNameView.setText(shopSta.shop_name);
            // only the items of the last grid row show the bottom divider
            if (shopStats.size() != 0) {
                // Rows are counted as three cells. With 6 items, 6/3*3-3 = 3, so positions 3, 4
                // and 5 show the divider.
                if (shopStats.size() % 3 == 0) {
                    if (position == shopStats.size() / 3 * 3 - 3 ||
                            position == shopStats.size() / 3 * 3 - 3 + 1 ||
                            position == shopStats.size() / 3 * 3 - 3 + 2) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                } else if (shopStats.size() % 3 == 1) {
                    // With 7 items, 7/3*3 = 6, so only position 6, alone in the last row, shows
                    // it.
                    if (position == shopStats.size() / 3 * 3) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else
                        holder.bottomView.setVisibility(View.GONE);

                } else {
                    // With 8 items the last row holds positions 6 and 7.
                    if (position == shopStats.size() / 3 * 3 || position == shopStats.size() / 3 * 3 + 1) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else
                        holder.bottomView.setVisibility(View.GONE);
                }
            }
            return convertView;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // isHidden is true while the fragment is hidden through a transaction, so only the visible
        // fragment reloads, for example on return from the detail screen.
        if (!isHidden())
            reloadData();
    }

    /**
     * Goes to the next page without resetting page or noMoreData.
     */
    public void refreshData() {
        loadMode = MODE_LOAD_MORE;
        requestList(HttpUrl.submit_order_list);
    }

    public void reloadData() {
        try {
            if (viewCreated) {
                System.out.println("测试11111111");
                page = 1;
                loadMode = MODE_REFRESH;
                // noMoreData is cleared so that a later empty page can set it again.
                noMoreData = false;
                reloadPending = false;
                requestList(HttpUrl.submit_order_list);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }
}
