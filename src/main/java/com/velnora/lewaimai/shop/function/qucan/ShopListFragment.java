/*
 * Shows a grid of shops with their order counts fetched from the server, and opens a shop's order
 * list on tap. refreshList is reached from onResume, from pull-down and after a successful call.
 * It resets paging, reads the page type and mine flag from the host QuCanPActivity, and posts the
 * list request with stored credentials. The shared callback clears shopOrders when loadMode is
 * reset, appends the returned rows, pushes the count list to the host and notifies the adapter,
 * which reads the same list. The callback and click handler cast the host to QuCanPActivity
 * without a check.
 */
package com.velnora.lewaimai.shop.function.qucan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.velnora.lewaimai.shop.bean.ShopListOrderInfo;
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

public class ShopListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    @BindView(R.id.myxlistview)
    PullToRefreshGridView myxlistview;
    @BindView(R.id.empty)
    View empty;
    private ShopListAdapter adapter;
    private boolean firstLoad = true;
    private int pageIndex = 1;
    private LoadingDialog loadingDialog;
    private SharedPreferences prefs;
    private String username, password;
    private static final int MODE_RESET = 0;
    private static final int MODE_REFRESH = 1;
    /**
     * Static, so one value is shared by every instance of this fragment. The success callback
     * reads it to decide whether to replace or append rows.
     */
    private static int loadMode = MODE_RESET;
    private static final int MARK_LIST = 3;
    private static final int MARK_CALL = 4;
    /**
     * Set at the end of createFragmentView; refreshList does nothing before that.
     */
    private boolean viewReady = false;
    private boolean pendingLoad;
    private boolean dataLoaded = false;
    private boolean noMoreData = false;
    private ArrayList<ShopListOrderInfo> shopOrders = new ArrayList<>();
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Both modes end the pull indicator; the null check covers a callback that arrives
            // without a bound grid.
            switch (loadMode) {
                case MODE_RESET:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                case MODE_REFRESH:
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
        public void requestFailed(final JSONObject jsonObj, final int mark) {
            // Hands the failure JSON to the account-freeze handler, with the host as context.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen and ignores any exception from starting it.
            try {
                Intent intents = new Intent(hostContext, LoginActivity.class);
                startActivity(intents);
            } catch (Exception e) {

            }
        }

        @Override
        public void requestSuccess(final JSONObject jsonObj, final int mark) {
            if (mark == MARK_LIST) {
                // Reset mode replaces the list; refresh mode, set by loadMore, keeps the existing
                // rows and appends.
                if (loadMode == MODE_RESET) {
                    shopOrders.clear();
                }
                QuShopListResponse quShopListResponse = gson.fromJson(jsonObj.toString(), QuShopListResponse.class);
                // A page with rows advances pageIndex, for example from 1 to 2. The first empty
                // page sets noMoreData and puts pageIndex back to 1. Later empty pages change
                // neither value until refreshList clears the flag.
                if (quShopListResponse.data.rows.size() > 0) {
                    pageIndex++;
                }
                if (quShopListResponse.data.rows.size() == 0 && !noMoreData) {
                    noMoreData = true;
                    pageIndex = 1;
                }
                shopOrders.addAll(quShopListResponse.data.rows);
                // The host receives the returned counts, or a list of five zeros when none came
                // back.
                if (quShopListResponse.data.counts != null) {
                    ((QuCanPActivity) hostContext).updateCounts(quShopListResponse.data.counts);
                } else {
                    ArrayList<Integer> arrayList = new ArrayList<>();
                    arrayList.add(0);
                    arrayList.add(0);
                    arrayList.add(0);
                    arrayList.add(0);
                    arrayList.add(0);
                    ((QuCanPActivity) hostContext).updateCounts(arrayList);
                }
                adapter.notifyDataSetChanged();
            } else if (mark == MARK_CALL) {
                // A successful call reloads the list from the start.
                UIUtils.showToastSafe("呼叫成功！");
                refreshList();
            }
        }

        @Override
        public void requstJsonError(final Object string, final int mark, final Exception e) {
        }
    };
    private String chooseType = "1";
    private String mineIn = "0";

    /**
     * Re-reads the password on each request but keeps the username read in initFragmentData, and
     * relies on prefs set there. It sends chooseType and mineIn as they were captured by the last
     * refreshList.
     */
    private void requestShopList(String url) {
        if (firstLoad) {
            firstLoad = false;
        }
        password = prefs.getString("password", "");
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, chooseType, mineIn, url);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, MARK_LIST, hostContext);
    }

    @Override
    public void initFragmentData() {
        // Loads prefs and the stored credentials that requestShopList uses, and empties the order
        // list.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopOrders.clear();
    }

    @Override
    public View createFragmentView() {
        View view = UIUtils.inflate(R.layout.fragment_shop_list);
        ButterKnife.bind(this, view);
        // The adapter is built over shopOrders itself, so callback changes appear after
        // notifyDataSetChanged.
        adapter = new ShopListAdapter(shopOrders);
        myxlistview.setAdapter(adapter);
        // The empty view's text is set here, and the grid shows that view while the adapter has no
        // rows.
        TextView emptyText = empty.findViewById(R.id.tv_empty_info);
        emptyText.setText("暂无订单数据");
        myxlistview.setEmptyView(empty);
        myxlistview.setOnItemClickListener(this);
        // Uses the translucence color as the grid's item selector in place of the default.
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // Only pull-from-start is on, so the pull-up labels and onPullUpToRefresh are not reached
        // by gestures.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");

        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // Pull-down restarts the list, and the pull-up handler appends through loadMore.
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                loadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                refreshList();
            }
        });
        viewReady = true;
        return view;
    }

    /**
     * Caches the row's three views in the convertView tag, so recycled rows skip the lookups.
     */
    public class MyHolder {
        public TextView shopNameView;
        public TextView numView;
        public View bottomView;
    }

    private class ShopListAdapter extends MyBaseAdapter {


        public ShopListAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyHolder holder = null;
            // Reads shopOrders directly, the same list that was passed to the adapter's
            // constructor.
            ShopListOrderInfo shopListInfo = shopOrders.get(position);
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
            holder.numView.setText((shopListInfo.order_count));
            holder.shopNameView.setText(shopListInfo.shop.shopname);
            // 计算 最后一行的底线 要显示
            if (shopOrders.size() != 0) {
                // Counting cells in groups of three, only the last group shows the bottom line: 6
                // items mark positions 3 to 5, 7 items mark position 6, and 8 items mark positions
                // 6 and 7.
                if (shopOrders.size() % 3 == 0) {
                    if (position == ((shopOrders.size() / 3) - 1) * 3 || position == ((shopOrders.size() / 3) - 1) * 3 + 1 || position == ((shopOrders.size() / 3) - 1) * 3 + 2) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }

                } else if (shopOrders.size() % 3 == 1) {
                    if (position == (shopOrders.size() / 3) * 3) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                } else {
                    if (position == (shopOrders.size() / 3) * 3 || position == (shopOrders.size() / 3) * 3 + 1) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                }
            }
            return convertView;
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // When user info is available and both is_show_guard and must_guard are "1", a
        // guard_status other than "2" blocks opening the list and shows a toast. When user info is
        // missing, the check is skipped.
        UserInfoResponse userInfoResponse =((QuCanPActivity)hostContext).getUserInfo();
        if (userInfoResponse != null) {
            if (!TextUtils.isEmpty(userInfoResponse.data.is_show_guard) && userInfoResponse.data.is_show_guard.equals("1")) {
                if (!TextUtils.isEmpty(userInfoResponse.data.must_guard) && userInfoResponse.data.must_guard.equals("1")) {
                    if (!userInfoResponse.data.guard_status.equals("2")) {
                        UIUtils.showToastSafe("需要购买保障计划后才能取餐！");
                        return;
                    }
                }
            }
        }
        System.out.println("测试点击："+position+":"+shopOrders.size());
        // Passes the tapped shop's id, name and type, with from_type 2 and the current chooseType
        // and mineIn filters, to QuListActivity.
        Intent intent = new Intent(hostContext, QuListActivity.class);
        intent.putExtra("shop_id", shopOrders.get(position).shop.id);
        intent.putExtra("shop_name", shopOrders.get(position).shop.shopname);
        intent.putExtra("type", shopOrders.get(position).type);
        intent.putExtra("from_type", 2);
        intent.putExtra("choosetype", chooseType);
        intent.putExtra("ismineIn", mineIn);
        hostContext.startActivity(intent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // A hidden fragment skips the reload; refreshList also checks visibility itself.
        if (!isHidden()) {
            refreshList();
        }
    }

    /**
     * Switches to append mode, so the next successful response adds to the current rows.
     */
    public void loadMore() {
        loadMode = MODE_REFRESH;
        requestShopList(HttpUrl.Qucan_shop_wait);
    }

    public void refreshList() {
        try {
            // Runs only after the view is built and while the fragment is visible, so an early
            // onResume or a call on a hidden fragment does nothing.
            if (viewReady && isVisible()) {
                System.out.println("测试11111111");
                pageIndex = 1;
                loadMode = MODE_RESET;
                noMoreData = false;
                pendingLoad = false;
                // The filters are read from the host on every refresh, and these are the values
                // that requestShopList and onItemClick send.
                chooseType = "" + ((QuCanPActivity) hostContext).getPageType();
                mineIn = ((QuCanPActivity) hostContext).getIsMine();
                requestShopList(HttpUrl.Qucan_shop_wait);
            }
            System.out.println("测试222222");
        }catch (Exception e) {
            System.out.println("测试333333"+e.toString());
        }

    }


}
