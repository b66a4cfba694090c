/*
 * Shows a pull-to-refresh grid of buildings for the date held by the host YuncanRecord2Activity.
 * Each cell has a name and an order count, and tapping a cell opens a list for that building.
 * createFragmentView binds the views and calls refreshList, which resets paging and calls
 * loadData. loadData posts username, password, page and date through OkhttpUtils, and the shared
 * callback fills stations, advances page and redraws through StationAdapter. Each path sets
 * loadMode before calling loadData, because the callback reads it to decide whether to replace or
 * append rows. Returning from the building screen with request code 1 reloads the list when the
 * fragment is visible.
 */
package com.velnora.lewaimai.shop.function.yuncan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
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
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.YuncanStaResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class YunBuildListDateFragment extends BaseFragment implements AdapterView.OnItemClickListener{
    private StationAdapter adapter;
    private boolean firstLoad = true;
    /**
     * Next page to request, starting at 1. It is advanced after each non-empty page and reset to 1
     * on refresh or when an empty page arrives.
     */
    private int page = 1;
    /**
     * Guards both refresh methods: no request is sent until createFragmentView has bound the grid.
     */
    private boolean viewCreated = false;
    private boolean refreshing = false;
    /**
     * Set when a page comes back empty, so the page reset in requestSuccess happens only once.
     * Both refresh paths clear it again.
     */
    private boolean noMoreData = false;
    /**
     * Static, so one value is shared by every instance of this fragment. The callback reads it
     * when a response arrives, not when the request was sent.
     */
    private static int loadMode;
    /**
     * Backing list shared with StationAdapter, which reads it by position. The callback changes it
     * and then calls notifyDataSetChanged.
     */
    private ArrayList<YuncanStaResponse.StationInfo> stations = new ArrayList<YuncanStaResponse.StationInfo>();

    @BindView(R.id.myxlistview)
    PullToRefreshGridView myxlistview;
    @BindView(R.id.empty)
    View empty;
    private Unbinder unbinder;
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Tag sent with each list request and checked in requestSuccess before a response is parsed.
     */
    private static final int MARK_LIST = 3;
    private static final int MARK_DETAIL = 4;
    private String username;
    private String password;
    private SharedPreferences preferences;
    private boolean pendingReload;
    private LoadingDialog loadingDialog;

    private void loadData(String url) {
        if (firstLoad) {
            firstLoad = false;
        }

        // The password is reread on every load, while the username is read only once in
        // initFragmentData, so a password saved later is used by the next request.
        password = preferences.getString("password", "");
        // The page goes as a string next to the fixed "1" and the host's date. The cast requires
        // this fragment to be hosted by YuncanRecord2Activity, otherwise it throws
        // ClassCastException.
        HashMap<String, String> map = NormalPageIsNewRequest.NormalStatusDatePageRequest(username, password, url,
                "" + page,
                "1",((YuncanRecord2Activity) hostContext).date);
        // The response comes back to callback tagged MARK_LIST.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_LIST, hostContext);
    }

    @Override
    public void initFragmentData() {
        // Reads the saved credentials once and clears stations, so a re-initialised fragment
        // starts from an empty grid.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        stations.clear();
    }

    @Override
    public View createFragmentView() {
        View mView = View.inflate(hostContext, R.layout.fragment_wait_card, null);
        unbinder = ButterKnife.bind(this, mView);
        // The adapter wraps the same stations list that the callback fills, so appending plus
        // notifyDataSetChanged is enough to redraw.
        adapter = new StationAdapter(stations);
        myxlistview.setAdapter(adapter);
        ((TextView) empty.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        // The grid shows the empty view whenever the adapter has no rows, including before the
        // first response.
        myxlistview.setEmptyView(empty);
        myxlistview.setOnItemClickListener(this);
        // Replaces the grid's default selector with the translucent colour.
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // Only the pull-down gesture is enabled, so onPullDownToRefresh is the path a user
        // reaches. The end-side labels below configure the pull-up layout.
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
                refreshWaitCard();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                refreshIfVisible();
            }
        });
        // Must be set before refreshList, which sends nothing while viewCreated is false.
        viewCreated = true;
        refreshList();
        return mView;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Code 1 matches the request started in onItemClick. The reload runs for any result code.
        if (requestCode == 1) {
            refreshIfVisible();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls myxlistview and empty, which is why the callback null-checks myxlistview
        // for responses that arrive afterwards.
        unbinder.unbind();
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        System.out.println("测试点击：" + position + ":" + stations.size());
        Intent intent = new Intent(hostContext, YuncanRecordDateListActivity.class);
        // position indexes stations directly. The tapped building's name and id and the host's
        // date are passed on.
        intent.putExtra("name",stations.get(position).name);
        intent.putExtra("date",((YuncanRecord2Activity)hostContext).date);
        intent.putExtra("building_id",stations.get(position).building_id);
        startActivityForResult(intent, 1);
    }

    private BaseCallBack callback = new BaseCallBack() {
        // One Gson instance is reused for every response.
        com.google.gson.Gson gson = new Gson();

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void onRequestComplete() {
            // Runs after every finished request. The dialog is dismissed only if one is showing.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Both modes end the pull-to-refresh animation the same way. The null check covers
            // responses that arrive after onDestroy has unbound the grid.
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
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_LIST) {
                // A refresh replaces the list, while a load-more keeps the existing rows and
                // appends to them.
                if (loadMode == MODE_REFRESH) {
                    stations.clear();
                }
                YuncanStaResponse response = gson.fromJson(jsonObj.toString(), YuncanStaResponse.class);
                // When building_orders is null, nothing is appended and the adapter is not
                // notified.
                ArrayList<YuncanStaResponse.StationInfo> building_orders = response.data.building_orders;
                if (building_orders != null) {
                    // Example: page 1 returns 10 rows, so page becomes 2. If page 2 returns 0
                    // rows, noMoreData is set and page drops back to 1. Later empty pages leave
                    // page alone until a refresh clears the flag.
                    if (building_orders.size() > 0) {
                        page += 1;
                    }
                    if (response.data.building_orders.size() == 0 && !noMoreData) {
                        noMoreData = true;
                        page = 1;
                    }
                    stations.addAll(response.data.building_orders);
                    adapter.notifyDataSetChanged();
                }

            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure JSON is handed to ActivityUtils for account-freeze handling, and the list is
            // left unchanged.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A rejected password sends the user to LoginActivity. Any exception from starting it,
            // such as when the fragment is detached, is discarded.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));

            } catch (Exception e) {
            }

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };


    @Override
    public void onResume() {
        super.onResume();
    }


    public void refreshWaitCard() {
        // Load-more mode with a different endpoint. page is not reset, so this asks for the page
        // after the last non-empty one.
        loadMode = MODE_LOAD_MORE;
        loadData(HttpUrl.Qucan_shop_wait_card);
    }


    public void refreshIfVisible() {
        try {
            System.out.println("取餐测试进来没2");
            // isVisible is false while the activity has hidden this fragment, so a hidden tab does
            // not reload.
            if (viewCreated && isVisible()) {
                System.out.println("测试11111111");

                // Resetting page, mode and noMoreData together makes the next response replace the
                // list starting from page 1.
                page = 1;
                loadMode = MODE_REFRESH;
                noMoreData = false;
                pendingReload = false;
                loadData(HttpUrl.yuncan_list_build);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    public void refreshList() {
        try {
            System.out.println("取餐测试进来没2");
            // Same reset as refreshIfVisible but without the visibility check, so the first load
            // from createFragmentView runs even before the fragment is shown.
            if (viewCreated) {
                System.out.println("测试11111111");
                page = 1;
                loadMode = MODE_REFRESH;
                noMoreData = false;
                pendingReload = false;
                loadData(HttpUrl.yuncan_list_build);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }
    }

    /**
     * Caches a cell's three child views in its tag, so recycled cells skip findViewById.
     */
    public class MyHolder {
        public TextView shopNameView;
        public TextView numView;
        public View bottomView;

    }
    /**
     * Hands stations to MyBaseAdapter. getView reads the same list by position.
     */
    private class StationAdapter extends MyBaseAdapter {

        public StationAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            YuncanStaResponse.StationInfo info = stations.get(position);
            MyHolder holder = null;
            // A cell is inflated only when the grid has none to recycle; otherwise its holder
            // comes back from the tag.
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
            holder.numView.setText(info.order_num);
            holder.shopNameView.setText(info.name);
            // Show the bottom divider only on items of the last grid row (3 columns)
            if(stations.size()!=0){
                // Example: size 6 gives (6/3-1)*3 = 3, so positions 3, 4 and 5. Size 7 leaves
                // remainder 1, so only position 6. Size 8 leaves remainder 2, so positions 6 and
                // 7. Every branch sets visibility both ways because recycled cells keep their last
                // value.
                if(stations.size()%3==0){
                    if(position==(stations.size()/3-1)*3||position==(stations.size()/3-1)*3+1||position==(stations.size()/3-1)*3+2){
                        holder.bottomView.setVisibility(View.VISIBLE);
                    }else{
                        holder.bottomView.setVisibility(View.GONE);
                    }
                }else if(stations.size()%3==1){
                    if(position==stations.size()/3*3){
                        holder.bottomView.setVisibility(View.VISIBLE);
                    }else{
                        holder.bottomView.setVisibility(View.GONE);
                    }
                }else{
                    if(position==stations.size()/3*3||position==stations.size()/3*3+1){
                        holder.bottomView.setVisibility(View.VISIBLE);
                    }else{
                        holder.bottomView.setVisibility(View.GONE);
                    }
                }
            }

            return convertView;
        }



    }
}
