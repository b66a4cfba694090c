/*
 * Shows a grid of stations fetched from the server, with rows treated as three items wide, and
 * opens a detail screen for the tapped one. createView binds the layout, wires the adapter to the
 * stations list and starts the first load. Pull-down and returning from the detail screen go
 * through reloadIfVisible, load-more goes through loadNextPage, and all of these end in
 * requestStations. Every response comes back to the one callback object, which uses the static
 * currentMode to decide whether to clear the list before appending the new page. initData must run
 * before any request, because it sets the preferences and username that requestStations reads.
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

/**
 * 订单列表
 */
public class WaitYunBuildListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Mode of the latest request. currentMode is static, so every instance of this fragment shares
     * one value, and the last request started decides how any response is handled.
     */
    private static final int MODE_RESET = 0;
    private static final int MODE_LOAD_MORE = 1;
    private static int currentMode;


    /**
     * Marks passed with a request and handed back to the callback so it can tell which request
     * answered; this class sends only MARK_STATIONS.
     */
    private static final int MARK_STATIONS = 3;
    private static final int MARK_CALL_NUMBER = 4;

    private Unbinder unbinder;
    private boolean isFirstLoad = true;
    /**
     * pageNo goes up by one for each non-empty page and returns to 1 on a reset. noMoreData is set
     * once an empty page arrives.
     */
    private int pageNo = 1;
    private boolean isViewCreated = false;
    private boolean hasPending = false;
    private boolean noMoreData = false;
    /**
     * Backing list of the adapter. The adapter is built on this same object, so changes here show
     * after notifyDataSetChanged.
     */
    private ArrayList<QuShopListResponse.StationInfo> stations = new ArrayList<>();
    private String password;
    private String username;
    private SharedPreferences sharedPreferences;
    private LoadingDialog loadingDialog;
    private boolean isRequesting;

    @BindView(R.id.myxlistview)
    PullToRefreshGridView myxlistview;
    @BindView(R.id.empty)
    View empty;

    private StationAdapter adapter;


    private BaseCallBack callback = new BaseCallBack() {

        // A single Gson instance is reused for every response this callback parses.
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            // Ends the pull-to-refresh animation in both modes. myxlistview is checked for null
            // because unbind in onDestroy sets it to null.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (currentMode) {
                case MODE_RESET:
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
        public void requstJsonError(Object arg0, int mark, Exception e) {
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_STATIONS:
                    // Reset mode replaces the list and load-more appends to it. Example: a reset
                    // returning 5 stations clears the list, adds the 5 and moves pageNo from 1 to
                    // 2. A following empty page sets noMoreData and puts pageNo back to 1, and
                    // further empty pages change neither.
                    if (currentMode == MODE_RESET) {
                        stations.clear();
                    }
                    QuShopListResponse response = gson.fromJson(jsonObj.toString(), QuShopListResponse.class);
                    if (response.data.station.size() > 0) {
                        pageNo++;
                    }
                    if (response.data.station.size() == 0) {
                        if (!noMoreData) {
                            noMoreData = true;
                            pageNo = 1;
                        }
                    }
                    stations.addAll(response.data.station);
                    adapter.notifyDataSetChanged();
                    break;
                case MARK_CALL_NUMBER:
                    // After a successful call the list is refreshed, but only while the fragment
                    // is visible.
                    UIUtils.showToastSafe("呼叫成功！");
                    reloadIfVisible();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen on a password error. Any exception from startActivity, such
            // as the one thrown when the fragment is not attached, is swallowed.
            try {
                Intent intent = new Intent(hostContext, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    };

    /**
     * Sends one station request with the stored credentials. The password is read again from
     * preferences on every call, while username stays as initData read it. The reply reaches
     * callback under MARK_STATIONS.
     */
    private void requestStations(String url) {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        password = sharedPreferences.getString("password", "");
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_STATIONS, hostContext);
    }

    @Override
    public void initData() {
        // Loads the credentials from the app's shared preferences, which return an empty string
        // for a missing key, and empties the list.
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        stations.clear();
    }

    @Override
    public View createView() {
        View inflate = View.inflate(hostContext, R.layout.fragment_wait_card, null);
        unbinder = ButterKnife.bind(this, inflate);

        // The adapter wraps the stations list itself, so that field must keep the same list object
        // rather than be reassigned.
        adapter = new StationAdapter(stations);
        myxlistview.setAdapter(adapter);

        TextView emptyTv = (TextView) empty.findViewById(R.id.tv_empty_info);
        emptyTv.setText("暂无订单数据");
        myxlistview.setEmptyView(empty);

        myxlistview.setOnItemClickListener(this);

        //设置gridview的选择器为透明色，原先有默认颜色
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);

        // With PULL_FROM_START only a pull from the top triggers a refresh. The footer labels set
        // next apply only if the mode also allows pulling from the end.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel(
                "上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");

        // Pull-up appends the next page; pull-down restarts from page one when the fragment is
        // visible.
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                reloadIfVisible();
            }
        });
        // isViewCreated must be set before reloadFirstPage, which does nothing while it is false.
        // This first load also skips the visibility test that reloadIfVisible applies.
        isViewCreated = true;
        reloadFirstPage();
        return inflate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 is the one onItemClick uses, so returning from the detail screen reloads
        // the list whatever the result code.
        if (requestCode == 1) {
            reloadIfVisible();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls myxlistview and empty, which is why the callback checks myxlistview for
        // null. A second unbind call throws.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // hostContext must be a YunCanActivity or the cast throws. When is_show_guard and
        // must_guard are both "1", a tap is ignored unless guard_status is "2". A null userInfo
        // lets the tap through.
        UserInfoResponse userInfo = ((YunCanActivity) hostContext).getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.data.is_show_guard) && userInfo.data.is_show_guard.equals("1") && !TextUtils.isEmpty(userInfo.data.must_guard) && userInfo.data.must_guard.equals("1")) {
            if (!userInfo.data.guard_status.equals("2")) {
                return;
            }
        }
        System.out.println("测试点击：" + i + ":" + stations.size());
        // The detail screen gets the station's name, its id and its building list as JSON, with
        // fixed type 2 and from_type 1. Request code 1 ties its result back to onActivityResult.
        Intent intent = new Intent(hostContext, WaitYunListActivity.class);
        intent.putExtra("name", stations.get(i).name);
        intent.putExtra("station_id", stations.get(i).station_id);
        intent.putExtra("data", new Gson().toJson(stations.get(i).building));
        intent.putExtra("type", 2);
        intent.putExtra("from_type", 1);
        startActivityForResult(intent, 1);
    }


    /**
     * Builds the grid cells. A recycled cell is reused through the MyHolder in its tag, so
     * findViewById runs only when a cell is first inflated.
     */
    private class StationAdapter extends MyBaseAdapter {

        public StationAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Reads from the fragment's stations field, the same list object the adapter was
            // given.
            final QuShopListResponse.StationInfo info = stations.get(i);
            MyHolder myHolder = null;
            if (view == null) {
                view = View.inflate(hostContext, R.layout.item_shop_order_list, null);
                myHolder = new MyHolder();
                myHolder.nameView = view.findViewById(R.id.tv_shop_name);
                myHolder.numView = view.findViewById(R.id.tv_num);
                myHolder.bottomView = view.findViewById(R.id.view_bottom);
                view.setTag(myHolder);
            } else {
                myHolder = (MyHolder) view.getTag();
            }
            myHolder.numView.setText(info.order_num);
            myHolder.nameView.setText(info.name);

            // 只有最后一行显示底部分隔线
            if (stations.size() != 0) {
                // The last row starts at index (size/3)*3, or one row earlier when size is a
                // multiple of 3. For example, size 6 shows the line for indices 3, 4 and 5, size 7
                // for 6 only, and size 8 for 6 and 7. Each branch sets the visibility both ways,
                // so a recycled cell never keeps a stale state.
                if (stations.size() % 3 == 0) {
                    if (i == (stations.size() / 3 - 1) * 3 || i == (stations.size() / 3 - 1) * 3 + 1 || i == (stations.size() / 3 - 1) * 3 + 2) {
                        myHolder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.bottomView.setVisibility(View.GONE);
                    }
                } else if (stations.size() % 3 == 1) {
                    if (i == (stations.size() / 3) * 3) {
                        myHolder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.bottomView.setVisibility(View.GONE);
                    }
                } else {
                    if (i == (stations.size() / 3) * 3 || i == (stations.size() / 3) * 3 + 1) {
                        myHolder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        myHolder.bottomView.setVisibility(View.GONE);
                    }
                }
            }

            return view;
        }
    }

    /**
     * Per-cell holder for the name, count and divider views, kept in the cell's tag.
     */
    public class MyHolder {
        public TextView nameView;
        public TextView numView;
        public View bottomView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Sets load-more mode before the request so the response is appended instead of replacing
        // the list.
        currentMode = MODE_LOAD_MORE;
        requestStations(HttpUrl.wait_yuncan_list_build);
    }


    /**
     * Resets the paging state and requests page one, but only when the view exists and the
     * fragment is visible. Any exception is caught and printed.
     */
    public void reloadIfVisible() {
        try {
            System.out.println("取餐测试进来没2");
            if (isViewCreated && isVisible()) {
                System.out.println("测试11111111");
                pageNo = 1;
                currentMode = MODE_RESET;
                noMoreData = false;
                isRequesting = false;
                requestStations(HttpUrl.wait_yuncan_list_build);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }


    }


    /**
     * Does the same reset and request as reloadIfVisible without the visibility test, so it also
     * runs while the view is still being created.
     */
    public void reloadFirstPage() {
        try {
            System.out.println("取餐测试进来没2");
            if (isViewCreated) {
                System.out.println("测试11111111");
                pageNo = 1;
                currentMode = MODE_RESET;
                noMoreData = false;
                isRequesting = false;
                requestStations(HttpUrl.wait_yuncan_list_build);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }


    }
}
