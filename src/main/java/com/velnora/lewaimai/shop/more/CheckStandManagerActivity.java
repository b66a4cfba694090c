/*
 * Lists check-stand records page by page in a pull-to-refresh list. initData builds the list and
 * adapter, makes sure the view exists, then asks for page "0"; pulling down calls onRefresh and
 * pulling up calls onLoadMore, and both go through requestCheckStands. Each answer lands in
 * CheckStandHandler, which reads the static pageType to choose between replacing and appending
 * rows, moves pageIndex on, and turns load-more on or off. The adapter holds the same list object
 * the handler fills, so notifyDataSetChanged is all it needs to redraw.
 */
package com.velnora.lewaimai.shop.more;

import android.os.Bundle;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.http.GetCheckStandRequest;
import com.velnora.lewaimai.shop.http.GetCheckStandResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 收银台管理
 */
public class CheckStandManagerActivity extends BaseStoreActivity implements XListView.IXListViewListener {
    /**
     * Built in a field initializer as an inner class so its callbacks can reach this activity's
     * list, adapter and counters; the activity argument is not stored.
     */
    private Handler handler = new CheckStandHandler(CheckStandManagerActivity.this, this);

    ArrayList<GetCheckStandResponse.GetCheckStandInfo> checkStandList;
    /**
     * Count of pages with rows received since the last refresh, which is also the page index the
     * next load-more asks for.
     */
    int pageIndex = 0;
    XListView listView;
    CheckStandAdapter checkStandAdapter;
    /**
     * 1 means the pending answer comes from a refresh and 2 means it comes from a load-more; being
     * static, the value is shared by every instance of this screen.
     */
    static int pageType = 1;
    /**
     * Also static, so the last answer's result carries over to the next time this screen is built,
     * where initView reads it.
     */
    static boolean isLoadMoreEnabled = false;

    /**
     * 刷新和加载更多
     *
     * @param pager_index
     */
    private void requestCheckStands(String pager_index) {
        GetCheckStandRequest request = new GetCheckStandRequest(username, password, pager_index);
        SendRequestToServicer.sendRequest(request, HttpUrl.getCheckStandInfo, handler, 0);
    }

    @Override
    protected void initData() {
        super.initData();
        checkStandList = new ArrayList<>();
        checkStandAdapter = new CheckStandAdapter(this, checkStandList);
        // The adapter has to exist before initView passes it to setAdapter; initView is called
        // here only if the list view has not been looked up yet.
        if (listView == null)
            initView();
        // pageType is not reset here, but the list is new and empty, so replacing and appending
        // give the same result.
        requestCheckStands("0");
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_check_stand_manager);
        Navigation navigation = (Navigation) findViewById(R.id.check_stand_manager_title);
        navigation.setOptionVisible(false);
        navigation.setTitle("收银台");
        navigation.setNavigationOptionListener(this);
        listView = (XListView) findViewById(R.id.xlv_content);
        listView.setPullRefreshEnable(true);
        listView.setAdapter(checkStandAdapter);
        // Load-more is only switched off here, never on; the handler switches it on once a page
        // with rows arrives.
        if (!isLoadMoreEnabled) {
            listView.setPullLoadEnable(false);
        }
        listView.setXListViewListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onLoadMore() {
        pageType = 2;
        // Example: after two pages with rows pageIndex is 2, so this asks for page "2".
        requestCheckStands(pageIndex + "");
    }

    @Override
    public void onRefresh() {
        pageType = 1;
        pageIndex = 0;
        requestCheckStands("0");
    }

    /**
     * The list's answer: a refresh (pageType 1) replaces the rows, a load-more (2) appends them;
     * a page with rows moves pageIndex on and leaves load-more on.
     */
    class CheckStandHandler extends BaseHandler {
        CheckStandHandler(Context context, CheckStandManagerActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            GetCheckStandResponse response = new Gson().fromJson(json.toString(), GetCheckStandResponse.class);
            // A refresh clears the rows even when the new page turns out empty, so an empty answer
            // leaves an empty list.
            if (pageType == 1)
                checkStandList.clear();
            // An empty or missing page ends paging: pageIndex stays put and pull-up is turned off,
            // e.g. a load-more of page 3 that returns nothing leaves pageIndex at 3.
            boolean more = response.data != null && !response.data.isEmpty();
            if (more) {
                checkStandList.addAll(response.data);
                pageIndex++;
            }
            isLoadMoreEnabled = more;
            listView.setPullLoadEnable(more);
            checkStandAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFinish(Message msg) {
            // Both indicators are stopped because the callback does not know which gesture started
            // the request.
            listView.stopRefresh();
            listView.stopLoadMore();
        }
    }

    /**
     * The rows: the stand's name, its customer, when its order completed, its charge type and memo.
     */
    class CheckStandAdapter extends MyBaseAdapter {
        private final Context context;
        private final List<GetCheckStandResponse.GetCheckStandInfo> stands;

        CheckStandAdapter(Context context, List<GetCheckStandResponse.GetCheckStandInfo> stands) {
            super(stands);
            this.context = context;
            this.stands = stands;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : View.inflate(context, R.layout.item_check_stand_list, null);
            GetCheckStandResponse.GetCheckStandInfo stand = stands.get(position);
            ((TextView) view.findViewById(R.id.tv_check_stand_list_money)).setText(stand.value);
            ((TextView) view.findViewById(R.id.tv_check_stand_list_customer_ID)).setText(stand.customer_id);
            ((TextView) view.findViewById(R.id.tv_check_stand_list_time)).setText(stand.complete_time);
            ((TextView) view.findViewById(R.id.tv_check_stand_list_pay_type)).setText(stand.charge_type);
            ((TextView) view.findViewById(R.id.tv_check_stand_list_message)).setText(stand.memo);
            // The print button in the row layout is hidden on every row, recycled or new.
            view.findViewById(R.id.bt_print).setVisibility(View.GONE);
            return view;
        }
    }
}
