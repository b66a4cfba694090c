/*
 * Shows a pull-to-refresh list of pending upstairs orders grouped by building, and each row can
 * expand into per-floor entries. createFragmentView binds the views, attaches UpOrderAdapter to
 * the shared orders list and calls reloadFirstPage. reloadFirstPage resets pageNo and sends a
 * paged request through requestOrders. callBack appends the parsed GetUpOrderResponse data to
 * orders, advances pageNo and refreshes the adapter, and onRequestComplete ends the pull
 * animation. Tapping a floor opens UpBindSendActivity with request code 1, and onActivityResult
 * reloads page one when that screen returns.
 */
package com.velnora.lewaimai.shop.function.upstairs;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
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
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class WaitFloorSendFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * Static, so one value is shared by every instance of this fragment; callBack reads it to
     * decide whether a successful reply replaces orders or extends it.
     */
    private static int loadMode = MODE_REFRESH;
    /**
     * Mark passed with each order request and checked in requestSuccess, so only order replies
     * touch the list.
     */
    private static final int REQUEST_ORDERS = 3;
    private static final int MARK_EXTRA = 4;
    private View rootView;
    private LoadingDialog loadingDialog;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    @BindView(R.id.empty)
    View empty;
    private String username;
    private String password;
    private boolean isFirstLoad = true;
    private SharedPreferences preferences;
    /**
     * Next page to request, starting at 1; it is reset to 1 on reload and advanced only when a
     * reply carries rows.
     */
    private int pageNo = 1;
    private boolean isViewCreated = false;
    private ArrayList<GetUpOrderResponse.UpOrderInfo> orders = new ArrayList<>();
    private UpOrderAdapter orderAdapter;

    /**
     * Renders each building from orders with a collapsible block of floor rows; whether a building
     * is expanded is stored on the data item itself, not on the view.
     */
    private class UpOrderAdapter extends MyBaseAdapter {

        public UpOrderAdapter(Collection<?> list) {
            super(list);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reads from the fragment's orders list, which is the same instance given to super, so
            // positions agree with the adapter's count.
            GetUpOrderResponse.UpOrderInfo info = orders.get(position);
            MyHolder holder;
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_up_floor_detial, null);
                holder = new MyHolder();
                holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.ll_info);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                holder.numView = (TextView) convertView.findViewById(R.id.tv_num);
                holder.goImage = (ImageView) convertView.findViewById(R.id.iv_go);
                holder.infoLayout = (LinearLayout) convertView.findViewById(R.id.ll_info);
                holder.downLayout = (LinearLayout) convertView.findViewById(R.id.ll_dowm);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            holder.numView.setText(info.num);
            holder.nameView.setText(info.building);
            // A recycled view still holds the floor rows of the building it showed before, so they
            // are cleared before rebuilding.
            holder.infoLayout.removeAllViews();
            // One child row per floor: a building with 3 floors inflates 3 rows while expanded and
            // none while collapsed.
            if (info.isShowDetai) {
                for (int i = 0; i < info.floors.size(); i++) {
                    final GetUpOrderResponse.FloorInfo floorInfo = info.floors.get(i);
                    View view = UIUtils.inflate(R.layout.item_up_floor_detail_info);
                    LinearLayout rootLayout = (LinearLayout) view.findViewById(R.id.ll_root_info);
                    TextView nameView = (TextView) view.findViewById(R.id.tv_name_info);
                    TextView numView = (TextView) view.findViewById(R.id.tv_num_info);
                    nameView.setText(info.floors.get(i).floor);
                    numView.setText(info.floors.get(i).num);
                    rootLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // up_type 2, the building joined with the floor as title, and the
                            // floor's id go to the next screen; request code 1 is what
                            // onActivityResult checks before reloading.
                            Intent intent = new Intent(hostContext, UpBindSendActivity.class);
                            intent.putExtra("up_type","2");
                            intent.putExtra("title",floorInfo.building + floorInfo.floor);
                            intent.putExtra("address_id",floorInfo.id);
                            startActivityForResult(intent,1);
                        }
                    });
                    holder.infoLayout.addView(view);
                }
                holder.goImage.setImageResource(R.mipmap.pull_down_gray);
            } else {
                holder.goImage.setImageResource(R.mipmap.yingxiao_go);
            }
            // Flips the flag on the data item and then notifies, so every visible row rebuilds and
            // the arrow icon and floor rows follow the new state.
            holder.downLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    info.isShowDetai = !info.isShowDetai;
                    UpOrderAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }
    }

    public class MyHolder {
        public TextView nameView;
        public TextView numView;
        public ImageView goImage;
        public LinearLayout infoLayout;
        public LinearLayout extraLayout;
        public LinearLayout downLayout;

    }

    /**
     * Shared handler for this fragment's requests; every reply arrives here and is told apart by
     * mark.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == REQUEST_ORDERS) {
                // A refresh drops the old list before adding; a load-more keeps it and appends.
                if (loadMode == MODE_REFRESH) {
                    orders.clear();
                }
                GetUpOrderResponse response = gson.fromJson(jsonObj.toString(), GetUpOrderResponse.class);
                if (response.data.size()>0){
                    //有新内容时页码加1
                    pageNo++;
                }
                orders.addAll(response.data);
                // After every reply the first building is forced open; for example, refreshing
                // into 3 buildings leaves orders[0] expanded and moves pageNo from 1 to 2.
                if (orders.size()>0){
                    orders.get(0).isShowDetai = true;
                }
                orderAdapter.notifyDataSetChanged();

            }
        }

        @Override
        public void requestPassWordError(int mark) {
            try {
                Intent intent = new Intent(hostContext, LoginActivity.class);
                startActivity(intent);
            } catch (Exception e) {
            }

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void onRequestComplete() {
            // Runs after both success and failure, so the dialog and the pull indicator are
            // released either way.
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            switch (loadMode) {
                case MODE_REFRESH:
                    // myxlistview is set to null when the view binding is released, so a reply
                    // that arrives after that skips this call.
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
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }
    };

    /**
     * preferences must already be set by initFragmentData, or the lookup throws. The password is
     * re-read on every call, while username keeps the value read in initFragmentData; the page
     * number goes out as a string and the type is fixed at 2.
     */
    private void requestOrders(String url) {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        password = preferences.getString("password", "");
        HashMap<String, String> params = NormalRequest.NormalUpOrderPageRequest(username, password,""+pageNo,"2",url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callBack, REQUEST_ORDERS, hostContext);
    }


    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");

    }

    @Override
    public View createFragmentView() {
        rootView = View.inflate(hostContext, R.layout.fragment_wait_floor_send, null);
        ButterKnife.bind(this, rootView);
        // The adapter wraps the same orders list that the callback mutates, so
        // notifyDataSetChanged is enough to show new data.
        orderAdapter = new UpOrderAdapter(orders);
        myxlistview.setAdapter(orderAdapter);
        ((TextView) empty.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        myxlistview.setEmptyView(empty);
        myxlistview.setOnItemClickListener(this);
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // In this mode only the top edge can be pulled, and that pull drives reloadFirstPage.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                reloadFirstPage();
            }
        });
        // Must be set before reloadFirstPage, whose guard would otherwise skip the first request.
        isViewCreated = true;
        reloadFirstPage();
        return rootView;
    }

    public void loadNextPage() {
        loadMode = MODE_LOAD_MORE;
        requestOrders(HttpUrl.getUpOrder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the floor screen launched with code 1 triggers a reload; other results are ignored.
        if (requestCode == 1){
            reloadFirstPage();
        }
    }

    public void reloadFirstPage() {
        try {
            // Skips the request until the view exists and the fragment is marked visible to the
            // user, so hidden pages do not load; any exception is swallowed.
            if (isViewCreated && getUserVisibleHint()) {
                pageNo = 1;
                loadMode = MODE_REFRESH;
                requestOrders(HttpUrl.getUpOrder);
            }
        } catch (Exception e) {
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }
}
