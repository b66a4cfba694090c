/*
 * Shows a paged, pull-to-refresh list of marketing activities fetched from the server, and offers
 * a bottom dialog for starting new activities when the list is empty. The adapter and the network
 * callback share one activityList, so the callback's edits appear after notifyDataSetChanged.
 * Loading starts only when the fragment is both visible and has its view created, triggered from
 * onResume or setUserVisibleHint. Pull-down calls refreshList and pull-up calls loadNextPage; both
 * record a mode in loadMode and send a request whose response reaches callBack, which clears or
 * appends rows and advances pageIndex.
 */
package com.velnora.lewaimai.shop.function.market;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalPageIsNewRequest;
import com.velnora.lewaimai.shop.bean.activity.GetActivityListResponse;
import com.velnora.lewaimai.shop.function.shop.ShopRankActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class NotBeginFragment extends BaseFragment {
    private static final int STATE_REFRESH = 0;// 下拉刷新
    private static final int STATE_LOAD_MORE = 1;// 加载下一页
    /**
     * Static, so one value is shared by every instance of this fragment. The callback reads it to
     * decide whether to clear the list, and onRequestComplete reads it to pick which branch ends
     * the pull indicator.
     */
    private static int loadMode = STATE_REFRESH;
    /**
     * Mark passed with each list request and matched in requestSuccess to route the response.
     */
    private static final int REQUEST_ACTIVITY_LIST = 3;
    private Unbinder unbinder;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    private String username;
    private String password;
    private SharedPreferences preferences;
    private ActivityListAdapter listAdapter;
    private Dialog addDialog;

    private boolean isFirstLoad = true;
    /**
     * Next page number to request. refreshList resets it to 1, and each successful response with
     * at least one row adds 1. A refresh that returns rows leaves 2, so the next pull-up asks for
     * page "2". An empty page leaves it unchanged, so the same page is asked for again.
     */
    private int pageIndex = 1;
    private boolean isViewCreated = false;
    private boolean isRefreshing = false;
    /**
     * The adapter keeps this same list object, so it must be changed in place with clear and
     * addAll, never replaced.
     */
    private ArrayList<GetActivityListResponse.ActivityInfo> activityList = new ArrayList<>();
    private Gson gson = new Gson();
    /**
     * Both conditions are needed: the visible hint can turn true before the view exists, and
     * refreshList itself also does nothing until isViewCreated is set.
     */
    private void loadIfVisible() {
        if (getUserVisibleHint() && isViewCreated) {
            refreshList();
        }
    }

    /**
     * Rereads the stored credentials on every call, so each request carries the values currently
     * saved. Builds the parameters from the page and url and sends them with mark
     * REQUEST_ACTIVITY_LIST. The result arrives on callBack, not as a return value.
     */
    private void requestActivityList(String page, String url) {
        if (isFirstLoad) {
            isFirstLoad = false;
        }
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        System.out.println("测试wwwww2：" + username);
        HashMap<String, String> map = NormalPageIsNewRequest
                .NormalPageIdStatusRequestCancle(username, password, url, page, "2");

        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack,
                REQUEST_ACTIVITY_LIST, hostContext);
    }

    @Override
    public void initFragmentData() {
        // createFragmentView attaches listAdapter, so this must run first or the list is given a
        // null adapter.
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        activityList.clear();
        // Wraps the same list instance that the callback fills.
        listAdapter = new ActivityListAdapter(activityList);
    }

    @Override
    public View createFragmentView() {
        View view = UIUtils.inflate(R.layout.fragment_not_begin);
        unbinder = ButterKnife.bind(view);
        // Shown by the list whenever the adapter has no rows; its button opens the add dialog.
        View empty = View.inflate(hostContext, R.layout.layout_empty_activity, null);
        empty.findViewById(R.id.tv_go_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddDialog();
            }
        });
        myxlistview = (PullToRefreshListView) view.findViewById(R.id.myxlistview);
        myxlistview.setAdapter(listAdapter);
        myxlistview.setEmptyView(empty);
        // BOTH enables pull-down for refresh and pull-up for the next page.
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        myxlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions are one ahead of activityList indexes: position 1 opens
                // activityList.get(0), and position 0 is ignored.
                if (position >= 1) {
                    String activityId = activityList.get(position - 1).id;
                    String type = activityList.get(position - 1).type;
                    Intent intent = new Intent(hostContext, AcDetailActivity.class);
                    intent.putExtra("id", activityId);
                    intent.putExtra("type", type);
                    startActivity(intent);
                }
            }
        });
        // 设置上拉加载的提示文字
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        // 设置下拉刷新的提示文字
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        // 实现PullRefreshListView上拉和下拉刷新的监听
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // 上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNextPage();
            }

            // 下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshList();
            }
        });
        // Set last, so loadIfVisible and refreshList only send a request once the list, adapter
        // and listeners are in place.
        isViewCreated = true;
        return view;
    }

    @Override
    public void onDestroy() {
        // Releases the ButterKnife binding made in createFragmentView.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Renders one activity per row, reusing recycled rows through a MyHolder stored in the view's
     * tag.
     */
    private class ActivityListAdapter extends MyBaseAdapter {
        private ArrayList<GetActivityListResponse.ActivityInfo> items;

        public ActivityListAdapter(Collection<?> mList) {
            super(mList);
            // The constructor accepts any Collection, but this cast requires an ArrayList; the
            // element type is not checked at runtime.
            items = (ArrayList<GetActivityListResponse.ActivityInfo>) mList;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GetActivityListResponse.ActivityInfo item = items.get(position);
            MyHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(hostContext, R.layout.adpter_activity, null);
                holder = new MyHolder();
                holder.typeIcon = (ImageView) convertView.findViewById(R.id.iv_type);
                holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
                holder.dateText = (TextView) convertView.findViewById(R.id.tv_date);
                holder.nameText = (TextView) convertView.findViewById(R.id.tv_name);
                holder.infoLayout = (FlexboxLayout) convertView.findViewById(R.id.fl_info);
                convertView.setTag(holder);
            } else {
                holder = (MyHolder) convertView.getTag();
            }
            // Type codes "1" to "8" choose the icon and label, and codes 2, 7 and 8 share one
            // icon. For any other code neither is set here, so a recycled row keeps the icon and
            // label it showed before.
            if (item.type.equals("1")) {
                holder.typeIcon.setImageResource(R.mipmap.yingxiao_man);
                holder.typeText.setText("满减活动");
            } else if (item.type.equals("2")) {
                holder.typeIcon.setImageResource(R.mipmap.yingxiao_jian);
                holder.typeText.setText("首单立减");
            } else if (item.type.equals("3")) {
                holder.typeIcon.setImageResource(R.mipmap.yingxiao_shop);
                holder.typeText.setText("店内领券");
            } else if (item.type.equals("4")) {
                holder.typeIcon.setImageResource(R.mipmap.yingxiao_back);
                holder.typeText.setText("下单返券");
            } else if (item.type.equals("5")) {
                holder.typeIcon.setImageResource(R.mipmap.yingxiao_zeng);
                holder.typeText.setText("满赠活动");
            } else if (item.type.equals("6")) {
                holder.typeIcon.setImageResource(R.mipmap.yingxiao_new);
                holder.typeText.setText("门店新客立减");
            } else if (item.type.equals("7")) {
                holder.typeIcon.setImageResource(R.mipmap.yingxiao_jian);
                holder.typeText.setText("门店配送费减免");
            } else if (item.type.equals("8")) {
                holder.typeIcon.setImageResource(R.mipmap.yingxiao_jian);
                holder.typeText.setText("平台配送费减免");
            }
            holder.nameText.setText(item.activity_name);
            holder.dateText.setText(item.activity_start_time + "-" + item.activity_stop_time);
            // Cleared first because a recycled row still holds the previous item's promotion
            // views. Then one item_manjian view is inflated for each promotion_text entry.
            holder.infoLayout.removeAllViews();
            if (item.promotion_text.size() > 0) {
                for (int i = 0; i < item.promotion_text.size(); i++) {
                    View infoView = UIUtils.inflate(R.layout.item_manjian);
                    ((TextView) infoView.findViewById(R.id.tv_info))
                            .setText(item.promotion_text.get(i));
                    holder.infoLayout.addView(infoView);
                }
            }
            return convertView;
        }
    }

    /**
     * Holds a row's child views so getView looks them up only when the row is first inflated.
     */
    public class MyHolder {
        public ImageView typeIcon;
        public TextView typeText;
        public TextView dateText;
        public TextView nameText;
        public FlexboxLayout infoLayout;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to a visible tab reloads page 1.
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only a change to visible triggers loading; becoming hidden does nothing.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadIfVisible();
        }
    }

    /**
     * 加载下一页的方法
     */
    public void loadNextPage() {
        // Switches to append mode so the callback keeps the existing rows, then requests the page
        // held in pageIndex.
        loadMode = STATE_LOAD_MORE;
        requestActivityList(pageIndex + "", HttpUrl.getActivityList);
    }

    public void refreshList() {
        try {
            if (isViewCreated) {
                // Page 1 and refresh mode together make the callback replace the list instead of
                // appending to it.
                pageIndex = 1;
                loadMode = STATE_REFRESH;
                isRefreshing = false;
                // 获取数据
                requestActivityList("1", HttpUrl.getActivityList);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Receives the responses for every request sent from requestActivityList.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void onRequestComplete() {
            // Both modes end the pull indicator the same way; the null check covers the list field
            // being null when the response arrives.
            switch (loadMode) {
                case STATE_REFRESH:// 下拉刷新
                    if (myxlistview != null)
                    // 刷新完成,重置PullRefreshListView
                        myxlistview.onRefreshComplete();
                    break;
                case STATE_LOAD_MORE:// 上拉加载更多
                    if (myxlistview != null)
                    // 取消加载更多
                        myxlistview.onRefreshComplete();
                    break;
            }
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_ACTIVITY_LIST:// 请求活动列表
                    // Only a refresh clears the list, so page 1 replaces the rows while later
                    // pages append to them.
                    if (loadMode == STATE_REFRESH) {
                        activityList.clear();
                    }
                    GetActivityListResponse activityListResponse = gson.fromJson(jsonObj.toString(), GetActivityListResponse.class);
                    if (activityListResponse.data.rows.size() > 0) {
                        pageIndex++;
                    }
                    activityList.addAll( activityListResponse.data.rows );
                    // Checked on the whole list, not on the page. An empty page appended to
                    // existing rows shows no toast, while an empty refresh does.
                    if (activityList.size() == 0) {
                        UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                    }
                    listAdapter.notifyDataSetChanged();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception ex) {
        }

        @Override
        public void requestPassWordError(int resultCode) {
        }

        @Override
        public void requstJsonError(Object jsonObj, int mark, Exception ex) {

        }
    };

    /**
     * Builds a new bottom dialog on each call and stores it in addDialog, which the click
     * listeners use to dismiss it.
     */
    private void showAddDialog() {
        View dialogView = UIUtils.inflate(R.layout.dialog_add_activity);
        addDialog = DialogUtils.BottonDialog(hostContext, dialogView);
        dialogView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDialog.dismiss();
            }
        });
        // Each option opens its own add screen and then dismisses the dialog.
        dialogView.findViewById(R.id.ll_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hostContext, AddNewJianActivity.class));
                addDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.ll_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hostContext, AddManJianActivity.class));
                addDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hostContext, AddShopBackActivity.class));
                addDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hostContext, AddOrderBackActivity.class));
                addDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.ll_zeng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hostContext, ManZengActivity.class));
                addDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.ll_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hostContext, AddDeliveryJianActivity.class));
                addDialog.dismiss();
            }
        });
        // Hidden, so only the other six options can be tapped, though its listener is still set.
        dialogView.findViewById(R.id.ll_rank).setVisibility(View.GONE);
        dialogView.findViewById(R.id.ll_rank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(hostContext, ShopRankActivity.class));
                addDialog.dismiss();
            }
        });
        addDialog.show();
    }

}
