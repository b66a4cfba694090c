/*
 * Shows a paged three-column grid of buildings waiting to be bound, each cell with a name and a
 * count, loaded from HttpUrl.getUpOrder with type "1". initFragmentData must run before the view
 * is created, because it supplies the preferences and username used by loadOrders.
 * createFragmentView wires the adapter to orders, sets up pull-to-refresh, marks the view ready
 * and loads page 1. Replies reach callback, which replaces or extends orders. Tapping a cell opens
 * UpBindSendActivity, and returning with request code 1 reloads the grid.
 */
package com.velnora.lewaimai.shop.function.upstairs;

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
import com.velnora.lewaimai.shop.bean.upstairs.GetUpOrderResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 待绑楼栋栏目界面
 */

public class WaitFloorBindFragment extends BaseFragment implements AdapterView.OnItemClickListener{


    @BindView(R.id.myxlistview)
    PullToRefreshGridView myxlistview;
    @BindView(R.id.empty)
    View empty;

    /**
     * requestSuccess reads this mode to decide whether to clear orders (MODE_RELOAD) or append to
     * it (MODE_LOAD_MORE).
     */
    private static final int MODE_RELOAD = 0;//拉下刷新
    private static final int MODE_LOAD_MORE = 1; //上拉加载
    /**
     * Static, so all instances of this class share one mode. Each request writes it, and the
     * matching reply reads it.
     */
    private static int loadMode = MODE_RELOAD;
    /**
     * Mark attached to the order request and matched in requestSuccess.
     */
    private static final int MARK_ORDERS = 3;
    private static final int MARK_EXTRA = 4;
    private View rootView;
    private String username;
    private String password;
    private SharedPreferences preferences;
    private LoadingDialog loadingDialog;
    private UpOrderAdapter orderAdapter;
    private   boolean firstLoad=true;
    /**
     * Page to request next. It is 1 after every refresh and is incremented only when a page comes
     * back with data.
     */
    private int pageNo=1;
    /**
     * Becomes true at the end of createFragmentView, so refreshOrders has no effect before the
     * grid and adapter are set up.
     */
    private boolean viewReady=false; // 界面是否已经加载完毕
    /**
     * Shared by the adapter, getView and the click handler by position; it is followed by
     * notifyDataSetChanged after each change.
     */
    private ArrayList<GetUpOrderResponse.UpOrderInfo> orders=new ArrayList<>();
    @Override
    public void initFragmentData() {
        // username is fixed from here on, while password is read again before each request.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

    }

    @Override
    public View createFragmentView() {
        rootView=View.inflate(hostContext, R.layout.fragment_wait_floor_bind,null);
        ButterKnife.bind(this, rootView);
        //数据的适配器
        orderAdapter = new UpOrderAdapter(orders);
        myxlistview.setAdapter(orderAdapter);
        TextView tv_empty = (TextView) empty.findViewById(R.id.tv_empty_info);
        tv_empty.setText("暂无订单数据");
        // While the adapter has no items, the grid is replaced by the empty panel showing
        // "暂无订单数据".
        myxlistview.setEmptyView(empty);
        myxlistview.setOnItemClickListener(this);
        //列表项按下时的选择背景色
        Drawable mDrawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(mDrawable);
        //设置可下拉刷新
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        // The (false, true) calls set the bottom load-more loader's labels, and the (true, false)
        // calls set the top refresh loader's labels.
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
                refreshOrders();
            }
        });
        // This listener replaces the fragment registered earlier, since the grid holds one
        // item-click listener.
        myxlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击进入对应楼栋
                Intent intent=new Intent(hostContext, UpBindSendActivity.class);
                // "1" matches the type loadOrders sends for this list. Request code 1 is the one
                // onActivityResult reloads on.
                intent.putExtra("up_type","1");
                intent.putExtra("title",orders.get(position).building);
                intent.putExtra("address_id",orders.get(position).id);
                startActivityForResult(intent,1);
            }
        });
        // Must come before refreshOrders, which skips loading while viewReady is false.
        viewReady=true;
        refreshOrders();
        return rootView;
    }

    public void loadNextPage() {
        // pageNo keeps its value, so this requests the page after the last non-empty one.
        loadMode = MODE_LOAD_MORE;
        loadOrders(HttpUrl.getUpOrder);
    }
    //订单加载数据
    private void loadOrders(String url) {
        if (firstLoad) {
            firstLoad = false;
        }
        // The password is reread so a newly saved one is used. username still comes from
        // initFragmentData.
        password = preferences.getString("password", "");
        // pageNo is sent as text, for example page 2 as "2", with the list type "1".
        HashMap<String, String> map = NormalRequest.NormalUpOrderPageRequest(username, password, pageNo+"", "1",url);
        // The reply is delivered to callback with mark MARK_ORDERS.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_ORDERS,hostContext);
    }

    private class UpOrderAdapter extends MyBaseAdapter {
        public UpOrderAdapter(Collection<?> mList) {
            super(mList);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetUpOrderResponse.UpOrderInfo upOrder = orders.get(position);
            MyHolder holder = null;
            // Only a new cell is inflated and given a holder in its tag. Recycled cells reuse that
            // holder, avoiding repeated findViewById.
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
            holder.numView.setText(upOrder.num);
            holder.shopNameView.setText(upOrder.building);
            //GridView 底下的最后一行是否显示 灰色横线的判断
            if (orders.size() != 0) {
                // Worked cases: 9 items gives (9/3-1)*3 = 6, so positions 6, 7 and 8; 10 items
                // leaves remainder 1, so only 10/3*3 = 9; 5 items gives positions 3 and 4.
                if (orders.size() % 3 == 0) {
                    //最后一行是3个
                    if (position == (orders.size() / 3 - 1) * 3 || position == (orders.size() / 3 - 1) * 3 + 1 || position == (orders.size() / 3 - 1) * 3 + 2) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                } else if (orders.size() % 3 == 1) {
                    //最后一行是1个
                    if (position == orders.size() / 3 * 3) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                } else {
                    //最后一行是2个
                    if (position == orders.size() / 3 * 3 || position == orders.size() / 3 * 3 + 1) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                }
            }
            return convertView;
        }

    }

    public class MyHolder {
        public TextView shopNameView;
        public TextView numView;
        public View bottomView;
    }

    /**
     * Receives every reply to the requests sent by loadOrders.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // The refresh animation stops in both modes. The null check guards against a reply
            // that arrives after the views were unbound.
            switch (loadMode) {
                case MODE_RELOAD:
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
        public void requestSuccess(JSONObject jsonObj, int mark) {

            switch (mark) {
                case MARK_ORDERS:
                    // Clearing on reply rather than on request keeps the old rows on screen until
                    // the new page arrives.
                    if (loadMode == MODE_RELOAD) { //重新加载数据
                        orders.clear();
                    }
                    GetUpOrderResponse response = gson.fromJson(jsonObj.toString(), GetUpOrderResponse.class);
                    // An empty page leaves pageNo unchanged, so the next pull-up repeats the same
                    // page rather than skipping past it.
                    if (response.data.size()>0){
                        pageNo++;
                    }
                    orders.addAll(response.data);

                    orderAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requestFailed(final JSONObject jsonObj, int mark) {

            ActivityUtils.processingAccountFreeze(hostContext,jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception errorMsg) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // startActivity throws IllegalStateException if the fragment is detached; the catch
            // keeps a late reply from crashing.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            }catch (Exception e){

            }
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one set on item tap. The grid reloads for any resultCode.
        if (requestCode == 1) {
            refreshOrders();
        }

    }

    public void refreshOrders() {
        try {

            // Loads only once the view is ready and the page is visible; getUserVisibleHint is
            // true unless a host such as a pager sets it false. This method is reached from
            // createFragmentView, pull-down and onActivityResult.
            if (viewReady&&getUserVisibleHint()){
                // Resetting page and mode first makes the reply clear the list and the next
                // pull-up fetch page 2.
                pageNo=1;
                loadMode=MODE_RELOAD;
                loadOrders(HttpUrl.getUpOrder);
            }
        } catch (Exception e) {

        }
    }
}
