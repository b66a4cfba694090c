/*
 * Lists SMS consumption records page by page in an XListView with pull-to-refresh and load-more.
 * requestList sends a page number with tag 0. SmsConsumeListHandler parses each reply and either
 * replaces or extends the items list, depending on the static loadType. It moves page forward when
 * records arrive and stops both list animations when the call finishes. The adapter reads the same
 * items list, and tapping a row opens SmsConsumeDetailActivity with that record's id.
 */
package com.velnora.lewaimai.shop.mine.smsmanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.http.SmsConsumeListRequest;
import com.velnora.lewaimai.shop.http.SmsConsumeListResponse;
import com.velnora.lewaimai.shop.http.SmsConsumeListResponse.SmsConsumeListInfo;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.Navigation;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SmsConsumeListActivity extends BaseStoreActivity implements XListView.IXListViewListener {


    private View contentView;
    private Navigation navigation;
    private Handler handler = new SmsConsumeListHandler(this,this);



    /**
     * The page goes out as text, so page 2 is sent as "2". Every caller passes tag 0.
     */
    private void requestList(int page,int what){
        SendRequestToServicer.sendRequest(new SmsConsumeListRequest(username,password,page+""),HttpUrl.getSmsList , handler,what);
    }
    /**
     * One list object is shared with the adapter, so clearing or adding here shows after
     * notifyDataSetChanged.
     */
    ArrayList<SmsConsumeListInfo> items;
    // 3 after a refresh, 4 after loading more
    static int loadType =3;
    SmsConsumeListAdapter adapter;
    XListView listView;
    /**
     * The next page to ask for. It starts at 0 and grows only on a reply that had records.
     */
    int page;

    @Override
    protected void initData() {
        super.initData();
        // The list must exist before the adapter is built on it and before any reply is handled.
        items =new ArrayList<>();
        requestList(0,0);
        // initView attaches this adapter, so it must already be built when initView runs.
        adapter = new SmsConsumeListAdapter(this,items);
    }

    @Override
    protected void initView() {
        contentView = View.inflate(this,R.layout.activity_smsconsumelist,null);
        setContentView(contentView);
        navigation=(Navigation)contentView.findViewById(R.id.navigation_sms_consumelist);

        navigation.setTitle("短信消费记录");
        navigation.setMenuVisible(false);
        navigation.setBackVisible(true);

        navigation.setNavigationOptionListener(this);
        listView = (XListView) findViewById(R.id.consumelist_xlv_content);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setPullLoadEnable(true);
        listView.setAdapter(adapter);
        // The listener indexes into items with an offset of one for the header row.
        listView.setOnItemClickListener(new SmsConsumeListItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
        // page is not moved here, because it already points past the last page that returned
        // records. An empty reply leaves it unchanged, so the next load-more asks for the same
        // page again.
        loadType = 4;
        requestList(page,0);
    }

    @Override
    public void onRefresh() {
        loadType =3;
        // Reset so that the first reply with records moves page to 1. Trace: refresh sends 0,
        // records arrive, page becomes 1, and load-more then sends 1.
        page=0;
        requestList(0,0);
    }

    /**
     * A page of records (what 0) replaces the list after a refresh (loadType 3) and adds to it
     * after a load-more (4); the page counts on only when records came.
     */
    class SmsConsumeListHandler extends BaseHandler {
        SmsConsumeListHandler(Context context, SmsConsumeListActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            SmsConsumeListResponse response = new Gson().fromJson(json.toString(), SmsConsumeListResponse.class);
            if (loadType == 3) {
                // Only a refresh empties the list first; a load-more keeps the existing rows and
                // appends.
                items.clear();
            }
            if (response.data != null && response.data.size() > 0) {
                items.addAll(response.data);
                // An empty or missing page leaves page unchanged.
                page++;
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFinish(Message msg) {
            // listView is assigned in initView, so these calls are skipped while it is still null.
            if (listView != null) {
                listView.stopRefresh();
                listView.stopLoadMore();
            }
        }
    }

    /**
     * A record's name and phone, and its day.
     */
    static class SmsConsumeListAdapter extends MyBaseAdapter {
        private final Context context;
        private final List<SmsConsumeListInfo> list;

        SmsConsumeListAdapter(Context context, List<SmsConsumeListInfo> list) {
            super(list);
            this.context = context;
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused as it is; otherwise a fresh item_message_center row is
            // inflated.
            View view = convertView != null ? convertView : View.inflate(context, R.layout.item_message_center, null);
            SmsConsumeListInfo info = list.get(position);
            ((TextView) view.findViewById(R.id.tv_title)).setText(info.name + "  " + info.phone);
            ((TextView) view.findViewById(R.id.tv_date)).setText(info.init_date);
            // The point view of the shared item layout is hidden on every row, recycled rows
            // included.
            view.findViewById(R.id.point).setVisibility(View.GONE);
            return view;
        }
    }

    /**
     * A record opens its detail; row 0 is the list's header.
     */
    class SmsConsumeListItemClickListener implements AdapterView.OnItemClickListener {
        SmsConsumeListItemClickListener(SmsConsumeListActivity activity) {
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Row 0 is the header, so only positions 1 to items.size() map to records. With 3
            // records, position 3 opens items[2] and position 4 does nothing.
            if (position > 0 && position <= items.size()) {
                Intent intent = new Intent(SmsConsumeListActivity.this, SmsConsumeDetailActivity.class);
                intent.putExtra("id", items.get(position - 1).id);
                startActivity(intent);
            }
        }
    }
}
