/*
 * Shows a paged, pull-to-refresh list of group-buy orders requested with type value "1", and opens
 * GroupOrderDetailActivity with type 1 and the tapped order's id. reloadFirstPage takes
 * credentials from shared preferences and restarts at page 1. Pulling up calls loadNextPage, which
 * keeps the list and asks for pageIndex. Replies reach callback, which clears the list on reload,
 * appends rows, advances pageIndex when rows arrive and refreshes the adapter that shares orders.
 * The page reloads whenever it becomes visible or is pulled down.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupBuyOrderListResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupBuyOrder;
import com.velnora.lewaimai.shop.bean.groupbuy.NormalDateRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 待使用
 */
public class GroupOrderWaitFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {
    /**
     * Used only as the request mark that callback checks; the adapter and the detail intent get 1
     * instead.
     */
    private static final int REQUEST_MARK = 3;
    private static final int MODE_RELOAD = 0;
    private static final int MODE_LOAD_MORE = 1;// 加载更多
    /**
     * Static: all instances of this class share one mode, which callback reads when the reply
     * arrives.
     */
    private static int loadMode = MODE_RELOAD;
    private View rootView;
    private Unbinder unbinder;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;
    private SharedPreferences prefs;
    private GroupOrderAdapter adapter;
    /**
     * Shared with the adapter created in onCreateView and indexed by onItemClick.
     */
    private ArrayList<GroupBuyOrder> orders=new ArrayList<>();
    private int pageIndex=0;//页数
    private String username;  //用户名
    private String password;  //密码
    private boolean viewCreated = false;

    @Override
    public View createFragmentView() {
        return rootView;
    }

    @Override
    public void initFragmentData() {
    }
    /**
     * Must run before loadNextPage, since this is what loads username and password; anything
     * thrown inside the try is caught and printed.
     */
    public void reloadFirstPage(){
        try {
            prefs = BaseApplication.getSharedPrefs();
            username = prefs.getString("username", "");
            password = prefs.getString("password", "");
            pageIndex = 1;
            loadMode = MODE_RELOAD;
            loadOrders();
        } catch (Exception ex) {
            System.out.println("团购测试错误："+ex.toString());
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        rootView = View.inflate(hostContext, R.layout.fragment_group_order_info, null);
        unbinder = ButterKnife.bind(this, rootView);
        // With no orders, the list shows the empty view instead of rows.
        myxlistview.setEmptyView(empty);
        adapter=new GroupOrderAdapter(orders,hostContext,1);
        myxlistview.setAdapter(adapter);
        Drawable color = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(color);
        myxlistview.setOnItemClickListener(this);
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);

        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel(
                "上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel(
                "正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel(
                "松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel(
                "下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel(
                "正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel(
                "松开刷新...");
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                reloadFirstPage();
            }

        });
        viewCreated = true;
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; the binding throws if it is unbound twice.
        unbinder.unbind();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        Intent intent = new Intent(hostContext, GroupOrderDetailActivity.class);
        intent.putExtra("type", 1);
        // Minus one because the pull-to-refresh header sits above the first order row, so position
        // 1 is orders[0].
        intent.putExtra("id", orders.get(position-1).id);
        hostContext.startActivity(intent);
    }
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requstJsonError(Object string, int mark, Exception e) {// 解析失败

        }

        @Override
        public void requestPassWordError(int mark) {// 密码输错

            // On a password error, the login screen is opened; the list is left as it is.
            Intent i = new Intent(hostContext, LoginActivity.class);
            hostContext.startActivity(i);
        }


        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {// 正确
            Gson gson = new Gson();

            if (mark == REQUEST_MARK ) {
                if(loadMode==MODE_RELOAD){
                    // A load-more reply keeps earlier pages; a reload empties the list before
                    // parsing, so a reload that returns null rows leaves it empty.
                    orders.clear();
                }
                GetGroupBuyOrderListResponse resp=gson.fromJson(jsonObj.toString(), GetGroupBuyOrderListResponse.class);
                if(resp.data.rows != null){
                    orders.addAll(resp.data.rows);
                    if(resp.data.rows.size()>0) {
                        // For example, after reloading page 1 with rows, pageIndex is 2; an empty
                        // reply leaves it unchanged, so the same page is requested on the next
                        // pull-up.
                        pageIndex++;
                    }
                }
                adapter.notifyDataSetChanged();
            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {// 数据异常

        }

        @Override
        public void onRequestError(Call call,int mark, Exception e) {// 网络异常

        }

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            if (loadMode == MODE_RELOAD || loadMode == MODE_LOAD_MORE) {
                // Ends the refresh indicator for either mode; myxlistview is null once
                // onDestroyView has unbound it, so the check guards late replies.
                if (myxlistview != null)
                    myxlistview.onRefreshComplete();
            }
        }

    };

    /**
     *获取列表数据
     */
    private void loadOrders() {
        // Type "1" and pageIndex as text go with the saved credentials; loadMode must already be
        // set by the caller.
        HashMap<String, String> params = NormalDateRequest.NormalTypePageRequest(username,password,HttpUrl.group_buy_order_list,"1",pageIndex+"");
        OkhttpUtils.getInstance().excuteOnUiThread(10, params,
                HttpUrl.group_buy_order_list, callback,
                REQUEST_MARK, this);
    }
    private void loadNextPage() {
        // Unlike reloadFirstPage, this reloads neither the credentials nor pageIndex.
        loadMode = MODE_LOAD_MORE;
        loadOrders();
    }
    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("团购："+getUserVisibleHint()+":"+isVisibleToUser+":"+viewCreated);
        // Any switch to visible triggers a full reload from page 1.
        if (isVisibleToUser){
            reloadFirstPage();
        }
    }
}
