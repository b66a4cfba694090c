/*
 * Shows a paged, pull-to-refresh list of group-buy orders requested with the fixed type value "3",
 * and opens the detail screen for a tapped row. reloadFirstPage reads the saved credentials,
 * resets to page 1 and requests it, while loadNextPage asks for the current pageIndex without
 * clearing. Both paths go through loadOrders. Its reply lands in callback, which clears orders on
 * a reload, appends the returned rows, advances pageIndex and refreshes the adapter that shares
 * the orders list. Becoming visible and pulling down both reload, and pulling up loads more.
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
 * 待退款
 */
public class GroupOrderRefundFragment extends BaseFragment implements
        AdapterView.OnItemClickListener {
    private static final int REQUEST_MARK = 3;
    private static final int MODE_RELOAD = 0;
    private static final int MODE_LOAD_MORE = 1;// 加载更多
    /**
     * Static, so every instance of this fragment class shares one mode; callback reads it when a
     * reply arrives to decide whether to clear the list first.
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
     * The same list object is handed to the adapter, so changes here appear after
     * notifyDataSetChanged; onItemClick also indexes into it.
     */
    private ArrayList<GroupBuyOrder> orders=new ArrayList<GroupBuyOrder>();
    /**
     * Holds the next page to request: reloadFirstPage sets it to 1 and each non-empty reply adds
     * 1.
     */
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
     * Fills username and password from shared preferences; loadOrders sends them here and on later
     * loadNextPage calls. Anything thrown inside the try is only printed.
     */
    public void reloadFirstPage(){
        try {
            prefs = BaseApplication.getSharedPrefs();
            username = prefs.getString("username", "");
            password = prefs.getString("password", "");
            pageIndex = 1;
            loadMode = GroupOrderRefundFragment.MODE_RELOAD;
            loadOrders();
        } catch (Exception ex) {
            System.out.println("团购测试错误3："+ex.toString());
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = View.inflate(hostContext, R.layout.fragment_group_order_info, null);
        unbinder = ButterKnife.bind(this, rootView);
        myxlistview.setEmptyView(empty);
        adapter=new GroupOrderAdapter(orders,hostContext,GroupOrderRefundFragment.REQUEST_MARK);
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
        // Releases the ButterKnife binding, which nulls myxlistview so the callback's null check
        // skips a reply arriving after the view is gone.
        unbinder.unbind();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent(hostContext, GroupOrderDetailActivity.class);
        intent.putExtra("type", REQUEST_MARK);
        // position counts the pull-to-refresh header placed before the data rows, so row 1 maps to
        // orders[0].
        intent.putExtra("id", orders.get(position-1).id);
        hostContext.startActivity(intent);
    }
    private BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requstJsonError(Object string, int mark, Exception e) {// 解析失败

        }

        @Override
        public void requestPassWordError(int mark) {// 密码输错

            // A rejected password sends the user to LoginActivity; the list and paging state are
            // left untouched.
            Intent i = new Intent(hostContext, LoginActivity.class);
            hostContext.startActivity(i);
        }


        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {// 正确
            Gson gson = new Gson();

            if (mark ==GroupOrderRefundFragment. REQUEST_MARK ) {
                if(loadMode==GroupOrderRefundFragment.MODE_RELOAD){
                    // Clearing only on reload lets a load-more reply append to the rows already
                    // shown; the clear runs before parsing, so a reload whose rows are null leaves
                    // the list empty.
                    orders.clear();
                }
                GetGroupBuyOrderListResponse resp=gson.fromJson(jsonObj.toString(), GetGroupBuyOrderListResponse.class);
                if(resp.data.rows != null){
                    orders.addAll(resp.data.rows);
                    if(resp.data.rows.size()>0) {
                        // Advances only when rows came back. For example, page 2 with 10 rows
                        // makes it 3, while an empty page 2 leaves it at 2, so the next pull-up
                        // asks for page 2 again.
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
            if (loadMode == GroupOrderRefundFragment.MODE_RELOAD || loadMode == GroupOrderRefundFragment.MODE_LOAD_MORE) {
                // onRefreshComplete stops the pull animation after every reply; the null check
                // covers a reply arriving after onDestroyView unbound the view.
                if (myxlistview != null)
                    myxlistview.onRefreshComplete();
            }
        }

    };

    /**
     *获取列表数据
     */
    private void loadOrders() {
        // Sends the credentials, the fixed type "3" and the current pageIndex as a string; this
        // method does not touch loadMode, so callers set it first.
        HashMap<String, String> params = NormalDateRequest.NormalTypePageRequest(username,password,HttpUrl.group_buy_order_list,"3",pageIndex+"");
        OkhttpUtils.getInstance().excuteOnUiThread(10, params,
                HttpUrl.group_buy_order_list, callback,
                GroupOrderRefundFragment.REQUEST_MARK, this);
    }
    private void loadNextPage() {
        // Keeps pageIndex as the last successful reply left it, so this requests the page after
        // the last one that returned rows.
        loadMode = GroupOrderRefundFragment.MODE_LOAD_MORE;
        loadOrders();
    }
    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        System.out.println("团购3："+ getUserVisibleHint()+":"+isVisibleToUser+":"+viewCreated);
        // Each time the page becomes visible, the first page is reloaded, replacing whatever was
        // shown.
        if (isVisibleToUser){
            reloadFirstPage();
        }
    }
}
