/*
 * Fetches a paged list of stations from the get_wait_yun_build_type endpoint and shows each
 * station's name and order count in a three-column pull-to-refresh grid. createFragmentView sets
 * up the grid and starts the first load; pull-down and a return from the detail screen call
 * refreshData, while loadNextPage appends. Every load goes through loadData, and its response
 * arrives in callBack, which reads loadMode to decide whether to replace or append to stationList
 * before notifying StationListAdapter. Tapping a station opens WaitYunListActivity with that
 * station's data, unless the host's user info blocks it.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.velnora.lewaimai.shop.bean.qucan.QuShopListResponse;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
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

public class WaitYunTypeListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Values of loadMode: a refresh replaces stationList with the response, and a load-more
     * appends to it.
     */
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Marks passed to OkhttpUtils and handed back to the callback, so requestSuccess can tell
     * which request a response belongs to.
     */
    private static final int REQUEST_STATION_LIST = 3;
    private static final int REQUEST_CALL_NUMBER = 4;

    private Unbinder unbinder;

    private String username;
    private String password;
    private boolean isRefreshing;
    private boolean firstLoad = true;
    private LoadingDialog loadingDialog;
    private SharedPreferences prefs;
    /**
     * Mode of the request in flight, read back by callBack; because it is static, every instance
     * of this fragment shares it.
     */
    private static int loadMode;
    private StationListAdapter stationAdapter;
    /**
     * Next page number: reset to 1 on each refresh and when an empty page arrives, and increased
     * by one for each non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Set once createFragmentView has bound the views; both load methods skip loading until then.
     */
    private boolean viewReady = false;
    private boolean hasPendingLoad = false;
    /**
     * Set by the first empty page so that pageIndex is reset only once; each refresh clears it
     * again.
     */
    private boolean noMoreData = false;

    @BindView(R.id.myxlistview)
    PullToRefreshGridView myxlistview;
    @BindView(R.id.empty)
    View empty;

    /**
     * Backing data for the grid; the adapter is built over this same list, and getView reads from
     * it directly.
     */
    private ArrayList<QuShopListResponse.StationInfo> stationList = new ArrayList<QuShopListResponse.StationInfo>();

    private BaseCallBack callBack = new BaseCallBack() {

        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Both modes end the pull-to-refresh animation; myxlistview is null once onDestroy has
            // unbound the views, so a late response must not touch it.
            switch (loadMode) {
                case MODE_REFRESH:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                case MODE_LOAD_MORE:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_STATION_LIST:
                    // A refresh clears the list first so the new first page replaces the old rows;
                    // a load-more keeps them and appends.
                    if (loadMode == MODE_REFRESH) {
                        stationList.clear();
                    }
                    QuShopListResponse response = gson.fromJson(jsonObj.toString(), QuShopListResponse.class);
                    // Example: a refresh (pageIndex 1) that returns 5 stations leaves pageIndex at
                    // 2. A later empty page sets noMoreData and puts pageIndex back to 1, and
                    // further empty pages change nothing until a refresh clears noMoreData.
                    if (response.data.station.size() > 0) {
                        pageIndex++;
                    }
                    if (response.data.station.size() == 0 && !noMoreData) {
                        noMoreData = true;
                        pageIndex = 1;
                    }
                    stationList.addAll(response.data.station);
                    stationAdapter.notifyDataSetChanged();
                    break;

                // After a successful call a toast is shown and the list reloads, which refreshData
                // does only while the fragment is visible.
                case REQUEST_CALL_NUMBER:
                    UIUtils.showToastSafe("呼叫成功！");
                    refreshData();
                    break;


            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Hands the failure response to the account-freeze handling, along with the host
            // context.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            try {
                // Sends the user to the login screen when the request reports a password error.
                Intent intent = new Intent(hostContext, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {
            }
        }


    };


    /**
     * 加载数据
     *
     * @param url 请求接口
     */
    private void loadData(String url) {
        // firstLoad only records that some load has started.
        if (firstLoad) {
            firstLoad = false;
        }

        // The password is read again on every load so a newly saved one is used; username stays as
        // read in initFragmentData. prefs must already be set, so initFragmentData has to run
        // before the first load.
        password = prefs.getString("password", "");
        HashMap<String, String> map = NormalRequest.NormalYunTypeRequest(username, password, url, "2");
        // Every load uses the REQUEST_STATION_LIST mark, so its response is handled by that branch
        // of requestSuccess.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, REQUEST_STATION_LIST, hostContext);
    }

    @Override
    public void initFragmentData() {
        // Loads the saved credentials and empties the list; loadData needs the prefs set here, and
        // createFragmentView triggers loadData.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        stationList.clear();
    }


    @Override
    public View createFragmentView() {
        View view = View.inflate(hostContext, R.layout.fragment_wait_card, null);
        unbinder = ButterKnife.bind(this, view);
        // The adapter is built over stationList itself, the same list that requestSuccess clears
        // and fills.
        stationAdapter = new StationListAdapter(stationList);
        myxlistview.setAdapter(stationAdapter);
        TextView textView = (TextView) empty.findViewById(R.id.tv_empty_info);
        textView.setText("暂无订单数据");
        // The empty view, with its no-order-data text, shows while the grid has no items.
        myxlistview.setEmptyView(empty);
        myxlistview.setOnItemClickListener(this);

        // Replaces the grid's item selector with the translucence color drawable.
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);

        // Only pulling from the start is enabled; the end-side labels and onPullUpToRefresh come
        // into play only if the mode also allows pulling from the end.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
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
        // viewReady must be set before loadFirstPage, which skips loading otherwise.
        viewReady = true;
        loadFirstPage();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 is the one used in onItemClick, so any return from WaitYunListActivity
        // reloads the list, whatever its result code.
        if (requestCode == 1) {
            refreshData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields; calling unbind a second time throws IllegalStateException.
        unbinder.unbind();
    }

    public void loadNextPage() {
        // Load-more keeps the existing rows and appends the next response.
        loadMode = MODE_LOAD_MORE;
        loadData(HttpUrl.get_wait_yun_build_type);
    }

    public void refreshData() {
        try {
            System.out.println("取餐测试进来没2");
            // Reloads only while the view exists and the fragment is visible, so a refresh
            // requested while the fragment is hidden is dropped; any exception is printed, not
            // thrown.
            if (viewReady && isVisible()) {
                System.out.println("测试11111111");
                pageIndex = 1;
                loadMode = MODE_REFRESH;
                noMoreData = false;
                isRefreshing = false;
                loadData(HttpUrl.get_wait_yun_build_type);
            }

            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    public void loadFirstPage() {
        try {
            System.out.println("取餐测试进来没2");
            // Unlike refreshData, this does not require isVisible(), so the first page loads as
            // soon as the view is built, even if the fragment is not yet shown.
            if (viewReady) {
                System.out.println("测试11111111");
                pageIndex = 1;
                loadMode = MODE_REFRESH;
                noMoreData = false;
                isRefreshing = false;
                loadData(HttpUrl.get_wait_yun_build_type);
            }

            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Requires the host to be a YunCanActivity; the cast fails otherwise.
        UserInfoResponse response = ((YunCanActivity) hostContext).getUserInfo();


        // The click is ignored when the user info has is_show_guard and must_guard both "1" and
        // guard_status other than "2"; a null response never blocks it.
        if (response != null && !TextUtils.isEmpty(response.data.is_show_guard) && response.data.is_show_guard.equals("1") &&
                !TextUtils.isEmpty(response.data.must_guard) && response.data.must_guard.equals("1") && !response.data.guard_status.equals("2")) {
            return;
        }

        System.out.println("测试点击：" + position + ":" + stationList.size());
        // Opens the station's detail list with its name, id and items as JSON; request code 1
        // makes onActivityResult refresh on return.
        Intent intent = new Intent(hostContext, WaitYunListActivity.class);
        intent.putExtra("name", stationList.get(position).name);
        intent.putExtra("station_id", stationList.get(position).station_id);
        intent.putExtra("data", new Gson().toJson(stationList.get(position).item));
        intent.putExtra("type", 3);
        intent.putExtra("from_type", 1);
        startActivityForResult(intent, 1);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Caches a row's views in the convertView tag, so recycled rows skip the findViewById lookups.
     */
    public class MyHolder {
        public TextView shopNameView;
        public TextView orderNumView;
        public View bottomView;
    }

    private class StationListAdapter extends MyBaseAdapter {

        public StationListAdapter(Collection<?> itemList) {
            super(itemList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            QuShopListResponse.StationInfo stationInfo = stationList.get(position);

            // New rows are inflated and tagged with a holder; recycled rows reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = View.inflate(hostContext,
                        R.layout.item_shop_order_list, null);
                holder = new MyHolder();
                holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                holder.orderNumView = (TextView) convertView.findViewById(R.id.tv_num);
                holder.bottomView = convertView.findViewById(R.id.view_bottom);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            holder.orderNumView.setText(stationInfo.order_num);
            holder.shopNameView.setText(stationInfo.name);
            // 每行3个，只有最后一行显示底部视图
            if (stationList.size() != 0) {
                // Worked last-row positions: 6 stations give (6/3-1)*3 = 3, so 3, 4 and 5; 7
                // stations give 7/3*3 = 6, so only 6; 8 stations give 6 and 7. Every other
                // position is set to GONE, which also resets recycled rows.
                if (stationList.size() % 3 == 0) {
                    if (position == (stationList.size() / 3 - 1) * 3 || position == (stationList.size() / 3 - 1) * 3 + 1 || position == (stationList.size() / 3 - 1) * 3 + 2) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                } else if (stationList.size() % 3 == 1) {
                    if (position == (stationList.size() / 3) * 3) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                } else {
                    if (position == (stationList.size() / 3) * 3 || position == (stationList.size() / 3) * 3 + 1) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                }
            }
            return convertView;
        }

    }

}
