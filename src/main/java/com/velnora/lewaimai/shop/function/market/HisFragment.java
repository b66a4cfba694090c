/*
 * Shows a paged, pull-to-refresh list of marketing activities fetched from the server, and lets
 * the user open one or add a new one from a bottom dialog. initFragmentData builds the adapter
 * over activityList, createFragmentView attaches it to the list view, and the callback fills that
 * same list. Loads start from onResume or when the fragment becomes visible, but only once the
 * view exists. A pull down reloads page 1 and a pull up asks for the current pageIndex. The shared
 * callback reads loadMode to decide whether a response replaces or extends the list, and it ends
 * the pull animation when a request completes.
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

public class HisFragment extends BaseFragment {
    private Unbinder unbinder;
    private boolean isFirstRequest = true;
    @BindView(R.id.myxlistview)
    PullToRefreshListView myxlistview;
    private String username;
    private String password;
    private SharedPreferences sharedPreferences;
    private HisActivityAdapter adapter;

    private static final int MODE_REFRESH = 0;
    private static final int MODE_LOAD_MORE = 1;
    /**
     * refresh and loadMore set this before each request, and requestSuccess reads it to choose
     * between replacing and appending rows.
     */
    private static int loadMode;
    /**
     * This tag is passed to OkhttpUtils and checked in requestSuccess, so only the activity-list
     * response changes the list.
     */
    private static final int ACTIVITY_LIST_MARK = 3;
    private Dialog bottomDialog;
    /**
     * This is the next page to request. It resets to 1 on refresh and goes up by one only when a
     * response brings at least one row.
     */
    private int pageIndex = 1;
    /**
     * This becomes true at the end of createFragmentView, so visibility changes that arrive before
     * the view is built send no request.
     */
    private boolean viewCreated = false;
    private boolean hasMoreData = false;
    private ArrayList<GetActivityListResponse.ActivityInfo> activityList = new ArrayList<>();
    private Gson gson = new Gson();

    @Override
    public void initFragmentData() {
        // The credentials are read again before each request, so values saved to preferences after
        // this point are still used.
        sharedPreferences = BaseApplication.getSharedPrefs();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        activityList.clear();
        // The adapter holds this same list object, so later clear and addAll calls on activityList
        // appear after notifyDataSetChanged without passing in a new list.
        adapter = new HisActivityAdapter(activityList);
    }

    @Override
    public View createFragmentView() {
        View view = UIUtils.inflate(R.layout.fragment_his);
        unbinder = ButterKnife.bind(view);
        // The list shows this view when it has no rows, and its button opens the add-activity
        // dialog.
        View emptyView = View.inflate(hostContext,R.layout.layout_empty_activity,null);
        emptyView.findViewById(R.id.tv_go_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddActivityDialog();
            }
        });

        myxlistview = view.findViewById(R.id.myxlistview);
        myxlistview.setAdapter(adapter);
        myxlistview.setEmptyView(emptyView);
        // BOTH allows pull-down and pull-up, which the OnRefreshListener2 below sends to refresh
        // and loadMore.
        myxlistview.setMode(PullToRefreshBase.Mode.BOTH);
        myxlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions are shifted by one from activityList. Position 1 opens
                // activityList.get(0), and position 0 does nothing.
                if (i>=1){
                    String id = activityList.get(i-1).id;
                    String type = activityList.get(i-1).type;
                    // The detail screen receives the activity's id and type as string extras.
                    Intent intent = new Intent(hostContext,AcDetailActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("type",type);
                    startActivity(intent);
                }
            }
        });
        // The (false, true) proxy sets the footer labels for pull-up loading. The (true, false)
        // calls below set the header labels for pull-down refresh.
        myxlistview.getLoadingLayoutProxy(false, true).setPullLabel("上拉加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        myxlistview.getLoadingLayoutProxy(false, true).setReleaseLabel("松开加载更多...");
        myxlistview.getLoadingLayoutProxy(true, false).setPullLabel("下拉刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新...");
        myxlistview.getLoadingLayoutProxy(true, false).setReleaseLabel("松开刷新...");
        myxlistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadMore();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refresh();
            }
        });



        // This is set last, so lazyLoad only fires once the list and its listeners exist.
        viewCreated = true;
        return view;
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded every time the fragment resumes, provided it is visible and its view
        // exists.
        lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * Both checks are needed. Visibility can arrive before createFragmentView, and onResume can
     * run while the fragment is not visible to the user.
     */
    private void lazyLoad() {
        if (getUserVisibleHint() && viewCreated) {
                refresh();
        }
    }
    /**
     * This requests the page in pageIndex without clearing the list. If the previous response was
     * empty, pageIndex did not advance, so the same page is asked for again.
     */
    public void loadMore(){
        loadMode = MODE_LOAD_MORE;
        requestActivityList(pageIndex+"", HttpUrl.getActivityList);
    }
    /**
     * Paging is reset so the next successful response replaces the whole list with page 1. If that
     * page has rows, pageIndex becomes 2.
     */
    public void refresh(){
        try {
            if (viewCreated && viewCreated ){
                this.pageIndex = 1;
                this.loadMode = MODE_REFRESH;
                hasMoreData = false;
                requestActivityList("1",HttpUrl.getActivityList);
            }
        }catch (Exception e){}

    }
    /**
     * The request parameters are built from the stored credentials, the page number and the fixed
     * argument "3". OkhttpUtils sends them with ACTIVITY_LIST_MARK so the result comes back to
     * callBack.
     */
    private void requestActivityList(String page, String url) {
        if (isFirstRequest) {
            isFirstRequest = false;
        }
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        System.out.println("测试wwwww2："+username);
        HashMap<String, String> map = NormalPageIsNewRequest.NormalPageIdStatusRequestCancle(username,
                password, url,page,"3");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callBack, ACTIVITY_LIST_MARK, hostContext);
    }

    /**
     * Only requestSuccess and onRequestComplete act. The failure handlers are empty and leave the
     * list as it was.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == ACTIVITY_LIST_MARK) {
                // A refresh clears the list before adding, so it then holds page 1 only. A
                // load-more keeps earlier pages and appends to them.
                if (HisFragment.loadMode == HisFragment.MODE_REFRESH) {
                    activityList.clear();
                }
                // Gson maps the whole response JSON onto GetActivityListResponse, and data.rows
                // holds this page's activities.
                GetActivityListResponse activityListResponse =gson.fromJson(jsonObj.toString(),GetActivityListResponse.class);
                // For example, page 1 returning 10 rows moves pageIndex from 1 to 2. An empty page
                // 2 then leaves it at 2.
                if (activityListResponse.data.rows.size() > 0) {
                    pageIndex += 1;
                }
                activityList.addAll(activityListResponse.data.rows);
                // The toast shows only when the whole list is still empty after appending, such as
                // a refresh that returns no rows. An empty load-more after earlier pages shows
                // nothing.
                if (activityList.size() == 0){
                    UIUtils.showToastSafe("暂无更多数据", Toast.LENGTH_SHORT);
                }
                adapter.notifyDataSetChanged();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
        }

        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void onRequestComplete() {
            // Both modes do the same thing: they end the header or footer animation. The null
            // check covers a field already cleared by unbind.
            switch (HisFragment.loadMode) {
                case HisFragment.MODE_REFRESH:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
                case HisFragment.MODE_LOAD_MORE:
                    if (myxlistview != null) {
                        myxlistview.onRefreshComplete();
                    }
                    break;
            }
        }
    };

    /**
     * Each ActivityInfo is drawn into a recycled row. The collection passed in is the fragment's
     * activityList, cast back so getView can read its fields.
     */
    private class HisActivityAdapter extends MyBaseAdapter {
        private ArrayList<GetActivityListResponse.ActivityInfo> activities;

        public HisActivityAdapter(Collection<?> mList) {
            super(mList);
            activities = (ArrayList<GetActivityListResponse.ActivityInfo>) mList;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A recycled row view carries its MyHolder in its tag, so findViewById runs only when
            // a row is first inflated.
            MyHolder holder = null;
            GetActivityListResponse.ActivityInfo info = activities.get(i);
            if (view == null){
                view = View.inflate(hostContext,R.layout.adpter_activity,null);
                holder = new MyHolder();
                holder.icon = view.findViewById(R.id.iv_type);
                holder.typeText = view.findViewById(R.id.tv_type);
                holder.dateText = view.findViewById(R.id.tv_date);
                holder.nameText = view.findViewById(R.id.tv_name);
                holder.infoLayout = view.findViewById(R.id.fl_info);
                view.setTag(holder);
            }else {
                holder = (MyHolder) view.getTag();
            }
            //设置数据
            if (info.type.equals("1")){
                holder.icon.setImageResource(R.mipmap.yingxiao_man);
                holder.typeText.setText("满减活动");
            }else if (info.type.equals("2")){
                holder.icon.setImageResource(R.mipmap.yingxiao_jian);
                holder.typeText.setText("首单立减");
            }else if (info.type.equals("3")){
                holder.icon.setImageResource(R.mipmap.yingxiao_shop);
                holder.typeText.setText("店内领券");
            }else if (info.type.equals("4")){
                holder.icon.setImageResource(R.mipmap.yingxiao_back);
                holder.typeText.setText("下单返券");
            }else if (info.type.equals("5")){
                holder.icon.setImageResource(R.mipmap.yingxiao_zeng);
                holder.typeText.setText("满赠活动");
            }else if (info.type.equals("6")){
                holder.icon.setImageResource(R.mipmap.yingxiao_new);
                holder.typeText.setText("门店新客立减");
            }else if (info.type.equals("7")){
                 holder.icon.setImageResource(R.mipmap.yingxiao_jian);
                holder.typeText.setText("门店配送费减免");
            }else if (info.type.equals("8")){
                holder.icon.setImageResource(R.mipmap.yingxiao_jian);
                holder.typeText.setText("平台配送费减免");
            }
            // Type codes "1" to "8" pick the icon and label, and codes 2, 7 and 8 share one icon.
            // Any other code sets neither, so the row keeps the icon and label it last showed.
            holder.nameText.setText(info.activity_name);
            // The start and stop times are joined with a hyphen, exactly as received.
            holder.dateText.setText(info.activity_start_time+"-"+info.activity_stop_time);

            // The layout is cleared first because a recycled row still holds the previous
            // activity's promotion lines. Then one item_manjian view is added for each
            // promotion_text entry.
            holder.infoLayout.removeAllViews();
            if (info.promotion_text.size()>0){
                for (int j = 0; j < info.promotion_text.size(); j++) {
                    View infoView = UIUtils.inflate(R.layout.item_manjian);
                    TextView infoText = (TextView) infoView.findViewById(R.id.tv_info);
                    infoText.setText(info.promotion_text.get(j));
                    holder.infoLayout.addView(infoView);
                }
            }
            return view;
        }


    }
    /**
     * This caches a row's child views and is stored as that row view's tag.
     */
    public class MyHolder {
        public ImageView icon;
        public TextView typeText;
        public TextView dateText;
        public TextView nameText;
        public FlexboxLayout infoLayout;

    }
    /**
     * Each call builds a new bottom dialog and stores it in bottomDialog. Every option starts its
     * own add screen and then dismisses the dialog.
     */
    private void showAddActivityDialog() {
        View view = UIUtils.inflate(R.layout.dialog_add_activity);
        bottomDialog = DialogUtils.BottonDialog(hostContext, view);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(hostContext,AddNewJianActivity.class));
                bottomDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_man).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(hostContext,AddManJianActivity.class));
                bottomDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_shop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(hostContext,AddShopBackActivity.class));
                bottomDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(hostContext,AddOrderBackActivity.class));
                bottomDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_zeng).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(hostContext,ManZengActivity.class));
                bottomDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_jian).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(hostContext,AddDeliveryJianActivity.class));
                bottomDialog.dismiss();
            }
        });
        // The rank option is hidden but still keeps a listener.
        view.findViewById(R.id.ll_rank).setVisibility(View.GONE);
        view.findViewById(R.id.ll_rank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(hostContext,ShopRankActivity.class));
                bottomDialog.dismiss();
            }
        });
        bottomDialog.show();
    }
}
