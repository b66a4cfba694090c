/*
 * Shows per-shop statistics for a date held by the host QucanRecordActivity2 as a pull-to-refresh
 * grid, and opens CardRecordListActivity for the tapped shop. refresh or loadMore sets loadMode
 * and calls requestData, which posts the credentials, the host's date and the current page with
 * MARK_LIST. The callback parses shop_stat entries into staList and notifies ShopStaAdapter, which
 * draws cells from that list. The host must be a QucanRecordActivity2, because requestData and
 * onItemClick cast hostContext to it.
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

public class ShopListRecordFragment2 extends BaseFragment implements AdapterView.OnItemClickListener {
    @BindView(R.id.myxlistview)
    PullToRefreshGridView myxlistview;

    @BindView(R.id.empty)
    View empty;

    private static final int LOAD_NEW = 0;
    private static final int LOAD_MORE = 1;
    /**
     * Static, so all instances of this class share it; it chooses between clearing and appending
     * in requestSuccess.
     */
    private static int loadMode;
    private static final int MARK_LIST = 3;
    private static final int MARK_CALL = 4;
    private String username, password;
    private SharedPreferences prefs;
    private boolean hasLoaded;
    private LoadingDialog loadingDialog;
    private boolean firstLoad = true;
    /**
     * Sent as the page field of each request. It starts at 1 on refresh, rises by one after each
     * non-empty reply, and returns to 1 when an empty reply first arrives.
     */
    private int page = 1;
    /**
     * refresh is a no-op until createFragmentView sets this at its end.
     */
    private boolean ready = false;
    private boolean isRefreshing = false;
    private boolean noMoreData = false;
    /**
     * The callback fills this list, and the adapter and onItemClick read it.
     */
    private ArrayList<QucanStaResponse.ShopSta> staList = new ArrayList<>();
    private ShopStaAdapter adapter;

    /**
     * The Gson instance is reused for every reply.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The raw JSON of a reported failure goes to the account-freeze handler.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_LIST:
                    // LOAD_NEW replaces the contents; LOAD_MORE appends.
                    if (loadMode == LOAD_NEW) {
                        staList.clear();
                    }
                    QucanStaResponse response = gson.fromJson(jsonObj.toString(), QucanStaResponse.class);
                    // Example: page 1 returns 8 entries, so the next load-more asks for page 2; if
                    // page 2 is empty, noMoreData is set and page drops back to 1.
                    if (response.data.shop_stat.size() > 0) {
                        page += 1;
                    }
                    if (response.data.shop_stat.size() == 0 && noMoreData == false) {
                        noMoreData = true;
                        page = 1;
                    }
                    // Adds even an empty batch, so every reply leads to notifyDataSetChanged.
                    staList.addAll(response.data.shop_stat);
                    adapter.notifyDataSetChanged();
                    break;
                case MARK_CALL:
                    UIUtils.showToastSafe("呼叫成功！");
                    // After a successful call, the list is fetched again from page 1.
                    refresh();
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // Exceptions from opening the login screen, such as the one thrown when the fragment
            // is detached, are discarded.
            try {
                startActivity(new Intent(hostContext, LoginActivity.class));
            } catch (Exception e) {
            }
        }

        @Override
        public void onRequestComplete() {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            // Both load modes finish the pull animation; the null check covers a reply that
            // arrives when the grid is unbound.
            switch (loadMode) {
                case LOAD_NEW:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }

                    break;
                case LOAD_MORE:

                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;

            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }
    };

    /**
     * The password is read fresh from preferences for each request, and username comes from
     * initFragmentData.
     */
    private void requestData(String url) {
        if (firstLoad) {

            firstLoad = false;
        }
        password = prefs.getString("password", "");
        // page is converted to a string, and date is read from the host activity at call time, so
        // a date change there affects the next request.
        HashMap<String, String> map = NormalRequest.NormalDatePageRequest(username, password,url, ((QucanRecordActivity2) hostContext).date, ""+page);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, MARK_LIST, hostContext);

    }

    @Override
    public void initFragmentData() {
        // Credentials are cached here, and the list is emptied so a recreated fragment starts
        // blank.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        staList.clear();
    }

    @Override
    public View createFragmentView() {
        View view = UIUtils.inflate(R.layout.fragment_shop_list);
        // The bound fields exist only after this call.
        ButterKnife.bind(this, view);
        // The adapter shares staList with the callback, so notifying it shows new rows.
        adapter = new ShopStaAdapter(staList);
        myxlistview.setAdapter(adapter);
        ((TextView) empty.findViewById(R.id.tv_empty_info)).setText("暂无订单数据");
        myxlistview.setEmptyView(empty);
        myxlistview.setOnItemClickListener(this);
        // A translucent selector removes the default press highlight.
        Drawable drawable = getResources().getDrawable(R.color.translucence);
        myxlistview.getRefreshableView().setSelector(drawable);
        // Only pull-from-start is enabled; labels are configured for both the end-side and the
        // start-side layouts.
        myxlistview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");// 刚上拉时，显示的提示
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");// 刷新时
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");// 上拉达到一定距离时，显示的提示
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");// 刷新时
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");// 下拉达到一定距离时，显示的提示
        // Pull-down reloads page 1, and pull-up requests the following page.
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                loadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Do work to refresh the list here.
                refresh();
            }
        });
        ready = true;
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // from_type is fixed at 1, and the host's current date is passed along with the tapped
        // shop's name, id and type; position indexes staList directly.
        Intent intent = new Intent(hostContext, CardRecordListActivity.class);
        intent.putExtra("shop_name", staList.get(position).shop_name);
        intent.putExtra("shop_id", staList.get(position).shop_id);
        intent.putExtra("type", staList.get(position).shop_type);
        intent.putExtra("from_type",1);
        intent.putExtra("date",((QucanRecordActivity2)hostContext).date);
        hostContext.startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on each resume unless the fragment is hidden.
        if (!isHidden()) {
            refresh();
        }
    }

    public void loadMore() {
        // Keeps the page value left by the last reply and switches to append mode.
        loadMode = LOAD_MORE;
        requestData(HttpUrl.qucanStaDetail);
    }

    public void refresh() {
        // Resets paging and reloads; exceptions are caught and printed instead of propagating.
        try {
            if (ready) {
                System.out.println("测试11111111");
                page = 1;
                loadMode = LOAD_NEW;
                noMoreData = false;
                hasLoaded = false;
                requestData(HttpUrl.qucanStaDetail);
            }
            System.out.println("测试222222");
        } catch (Exception e) {
            System.out.println("测试333333" + e.toString());
        }

    }

    /**
     * Caches a cell's text and bottom views, so findViewById runs only when a new cell is
     * inflated.
     */
    public class MyHolder {
        public TextView shopNameView, numView;
        public View bottomView;
    }

    private class ShopStaAdapter extends MyBaseAdapter {

        public ShopStaAdapter(Collection<?> mList) {
            super(mList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reads staList, the same object that was given to the constructor.
            QucanStaResponse.ShopSta sta = staList.get(position);
            MyHolder holder = null;

            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.item_shop_order_list, null);
                holder = new MyHolder();
                holder.shopNameView = convertView.findViewById(R.id.tv_shop_name);
                holder.numView = convertView.findViewById(R.id.tv_num);
                holder.bottomView = convertView.findViewById(R.id.view_bottom);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            holder.numView.setText(sta.num);
            holder.shopNameView.setText(sta.shop_name);
            //最后一个BottomView让它显示，前面的隐藏
            if (staList.size() != 0) {
                // The bottom view is visible only in the last group of up to three positions. Size
                // 9: positions 6, 7 and 8. Size 10: only 9. Size 11: 9 and 10. Other positions get
                // GONE, which also clears recycled cells.
                if (staList.size() % 3 == 0) {
                    if (position == (staList.size() / 3 - 1) * 3
                            || position == (staList.size() / 3 - 1) * 3 + 1
                            || position == (staList.size() / 3 - 1) * 3 + 2) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                }  else if (staList.size() % 3 == 1) {
                    if (position == staList.size() / 3* 3) {
                        holder.bottomView.setVisibility(View.VISIBLE);
                    } else {
                        holder.bottomView.setVisibility(View.GONE);
                    }
                } else {
                    if (position == staList.size() / 3* 3 ||
                            position == staList.size() / 3* 3 +1) {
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
