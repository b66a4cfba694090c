/*
 * Shows a grid of stations with their order counts, fetched from the wait_yuncan_list_area
 * endpoint. Pull-down and a return from the detail screen reset the list and fetch again, while
 * pull-up appends the next response. The shared stations list is filled by the network callback
 * and read by StationAdapter. loadMode is set just before each request so the callback knows
 * whether to clear the list first. requestList reads prefs, so initFragmentData must run before
 * any load. Tapping a station opens WaitYunListActivity for a result.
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

/*
* 取餐列表全部信息的fragment*/
public class WaitYunListFragment extends BaseFragment implements AdapterView.OnItemClickListener{

    /**
     * Pull-to-refresh wrapper around a GridView; getRefreshableView() returns the inner GridView,
     * which gets the adapter's rows and the selector.
     */
    @BindView(R.id.myxlistview)
    PullToRefreshGridView myxlistview;
    private static final int MODE_RESET = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Static, so every instance of this fragment shares one value; the callback reads it after the
     * response to pick between clearing and appending.
     */
    private static int loadMode;
    private String username;
    private String password;
    /**
     * Tag passed with the list request; requestSuccess switches on it to choose how to parse the
     * response.
     */
    private static final int MARK_LIST = 3;
    private static final int MARK_CALL = 4;
    private SharedPreferences prefs;
    private LoadingDialog loadingDialog;
    private boolean isLoading;
    private Unbinder unbinder;
    private StationAdapter adapter;

    @BindView(R.id.empty)
    View empty;
    private boolean firstLoad=true;
    /**
     * Goes up by one after each non-empty page and returns to 1 on reset or when an empty page
     * first arrives.
     */
    private int pageIndex=1;
    private boolean viewReady=false;
    private boolean hasPendingLoad=false;
    /**
     * Set true by the first empty page and cleared again by loadFirstPage and reloadIfVisible.
     */
    private boolean reachedEnd=false;//是否加载完成
    /**
     * One list, read by StationAdapter (through its constructor and directly in getView) and
     * changed by the callback, so it must only be replaced in place, never reassigned.
     */
    private ArrayList<QuShopListResponse.StationInfo> stations=new ArrayList<>();

    public WaitYunListFragment() {
    }
    /**
     * The password is read again on every call so a value saved after init is used; the username
     * stays as read in initFragmentData. The response goes to callback tagged MARK_LIST.
     */
    private void requestList(String url) {
        if (firstLoad){
            firstLoad=false;
        }
        password = prefs.getString("password", "");
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, url);
        OkhttpUtils.getInstance()
                .excuteOnUiThread(10, map, url, callback, MARK_LIST, hostContext);
    }
    @Override
    public void initFragmentData() {
        // Sets prefs, which requestList dereferences, and empties stations so a re-init starts
        // from a blank grid.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        stations.clear();
    }

    @Override
    public View createFragmentView() {
        View v = View.inflate(hostContext, R.layout.fragment_wait_card, null);

        // Binding must come before any use of myxlistview or empty; the returned Unbinder is
        // released in onDestroy.
        unbinder = ButterKnife.bind(this, v);
        //初始化ListView,GridView,Adapter
        adapter=new StationAdapter(stations);
        myxlistview.setAdapter(adapter);
        ((TextView)empty.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");

        // The grid shows the empty view, with its label set above, whenever the adapter has no
        // items.
        myxlistview.setEmptyView(empty);
        myxlistview.setOnItemClickListener(this);
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // In the pull-to-refresh library, PULL_FROM_START enables only the pull-down gesture, so
        // the footer labels and onPullUpToRefresh matter only if the mode is changed to allow
        // pulling from the end.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚下拉时，显示的提示
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 下来达到一定距离时，显示的提示

        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下来达到一定距离时，显示的提示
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
        // Must be set before loadFirstPage, which does nothing while viewReady is false.
        viewReady=true;
        loadFirstPage();
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request code 1 matches startActivityForResult in onItemClick; the list reloads whatever
        // the result code.
        if (requestCode==1){
            reloadIfVisible();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears myxlistview and empty, which is why onRequestComplete checks myxlistview for null
        // before using it.
        unbinder.unbind();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Casts the host to YunCanActivity; any other host activity throws ClassCastException
        // here.
        UserInfoResponse userInfo = ((YunCanActivity)hostContext).getUserInfo();
        // When is_show_guard and must_guard are both "1", the tap is ignored unless guard_status
        // is "2"; guard_status is compared without a null check.
        if (userInfo!=null&& !TextUtils.isEmpty(userInfo.data.is_show_guard)&&userInfo.data.is_show_guard.equals("1")){
            if (!TextUtils.isEmpty(userInfo.data.must_guard)&&userInfo.data.must_guard.equals("1")){
                if (!userInfo.data.guard_status.equals("2")){
                    return ;
                }
            }
        }
        System.out.println("测试点击：" + position+":"+stations.size());
        Intent intent=new Intent(hostContext,WaitYunListActivity.class);
        // position indexes stations directly; the station's area is sent as a Gson JSON string
        // under "data" for the next screen to parse.
        intent.putExtra("name",stations.get(position).name);
        intent.putExtra("station_id",stations.get(position).station_id);
        String json=new Gson().toJson(stations.get(position).area);
        intent.putExtra("data",json);
        intent.putExtra("type",1);
        intent.putExtra("from_type",1);//表示从取餐全部列表页面跳出去的
        startActivityForResult(intent,1);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 成功调用webservice接口后的处理
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();
        // Runs after a request ends; it dismisses the dialog if one is showing and stops the
        // pull-to-refresh spinner.
        @Override
        public void onRequestComplete() {
            //更新UI界面
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Both modes finish the refresh the same way; loadMode only matters to requestSuccess.
            switch (loadMode) {
                case MODE_LOAD_MORE:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                case MODE_RESET:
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
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Business failures are passed to ActivityUtils, which receives the raw JSON to check
            // for a frozen account.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity; any exception from starting it is ignored.
            try{
                startActivity(new Intent(hostContext,LoginActivity.class));
            }catch (Exception e){

            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark){
                case MARK_LIST:

                    // Clearing waits for the response, so the old rows stay visible until new data
                    // arrives.
                    if (loadMode == MODE_RESET) {
                        stations.clear();
                    }
                    QuShopListResponse quShopListResponse = gson.fromJson(jsonObj.toString(), QuShopListResponse.class);
                    //请求下页数据
                    if (quShopListResponse.data.station.size() > 0) {
                        pageIndex++;
                    }
                    if (quShopListResponse.data.station.size()==0&&!reachedEnd){
                        reachedEnd=true;
                        pageIndex=1;
                    }
                    stations.addAll(quShopListResponse.data.station);
                    // The adapter holds the same stations list, so notifying it is enough to
                    // redraw the grid.
                    adapter.notifyDataSetChanged();
                    break;
                case MARK_CALL:
                    UIUtils.showToastSafe("呼叫成功！");
                    reloadIfVisible();
                    break;
            }
        }
    };
    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Appends the next response to the current stations instead of clearing them.
        loadMode = MODE_LOAD_MORE;
        requestList(HttpUrl.wait_yuncan_list_area);
    }
    /**
     * 请求首页
     */
    public void reloadIfVisible() {
        // Resets paging and reloads, but only while the view exists and the fragment is visible,
        // so hidden tabs skip the request.
        try{
            System.out.println("取餐测试进来没2");
        if (viewReady&&isVisible()){
            System.out.println("测试11111111");
            pageIndex=1;
            loadMode=MODE_RESET;
            reachedEnd=false;
            isLoading=false;
            requestList(HttpUrl.wait_yuncan_list_area);
        }
            System.out.println("测试222222");
        }catch (Exception e){
            System.out.println("测试333333"+e.toString());
        }
    }
    /**
     * Same reset as reloadIfVisible but without the visibility check, because it runs from
     * createFragmentView before the view is attached and isVisible() would still be false.
     */
    public void loadFirstPage() {
        try{
            System.out.println("取餐测试进来没2");
            if (viewReady){
                System.out.println("测试11111111");
                pageIndex=1;
                loadMode=MODE_RESET;
                reachedEnd=false;
                isLoading=false;
                requestList(HttpUrl.wait_yuncan_list_area);
            }
            System.out.println("测试222222");
        }catch (Exception e){
            System.out.println("测试333333"+e.toString());
        }
    }
    /**
     * Binds each station's name and order count; getView reads stations directly rather than
     * through the base adapter.
     */
    private class StationAdapter extends  MyBaseAdapter{

        public StationAdapter(Collection<?> list_data) {
            super(list_data);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder myholder = null;
            final QuShopListResponse.StationInfo bean = stations.get(position);
            if (convertView == null) {
                convertView=View.inflate(hostContext,R.layout.item_shop_order_list,null);
                myholder = new MyHolder();
                myholder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
                myholder.numView = (TextView) convertView.findViewById(R.id.tv_num);
                myholder.bottomView = convertView.findViewById(R.id.view_bottom);
                convertView.setTag(myholder);
            } else {
                myholder = (MyHolder) convertView.getTag();
            }
            myholder.numView.setText(bean.order_num);
            myholder.shopNameView.setText(bean.name);
            // Shows the bottom divider only on items in the last group of three. Size 6 gives
            // positions 3, 4 and 5; size 7 (remainder 1) gives position 6; size 8 (remainder 2)
            // gives positions 6 and 7.
            if (stations.size()!=0){
                if (stations.size()%3==0){
                    if (position==(stations.size()/3-1)*3||position==(stations.size()/3-1)*3+1||position==(stations.size()/3-1)*3+2){
                        myholder.bottomView.setVisibility(View.VISIBLE);
                    }else{
                        myholder.bottomView.setVisibility(View.GONE);
                    }
                }else{
                    if (stations.size()%3==1){
                        if (position==stations.size()/3*3){
                            myholder.bottomView.setVisibility(View.VISIBLE);
                        }else{
                            myholder.bottomView.setVisibility(View.GONE);
                        }
                    }else{
                        if (position==stations.size()/3*3||position==stations.size()/3*3+1){
                            myholder.bottomView.setVisibility(View.VISIBLE);
                        }else {
                            myholder.bottomView.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return convertView;
        }
    }
    /**
     * Holds an item's views on the row's tag so recycled rows skip findViewById.
     */
    public class MyHolder {
        public TextView shopNameView;
        public TextView numView;
        public View bottomView;
    }
}
