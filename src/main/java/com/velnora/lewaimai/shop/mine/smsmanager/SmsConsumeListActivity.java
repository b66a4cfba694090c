package com.velnora.lewaimai.shop.mine.smsmanager;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.http.SmsConsumeListRequest;
import com.velnora.lewaimai.shop.http.SmsConsumeListResponse.SmsConsumeListInfo;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;

public class SmsConsumeListActivity extends BaseStoreActivity implements XListView.IXListViewListener {


    private View contentView;
    private Navigation navigation;
    private Handler handler = new SmsConsumeListHandler(this,this);



    /**
     * The page number goes to the server as a decimal string, and the what code is passed back to
     * the handler with the reply.
     */
    private void requestList(int page,int what){
        SendRequestToServicer.sendRequest(new SmsConsumeListRequest(username,password,page+""),HttpUrl.getSmsList , handler,what);
    }
    ArrayList<SmsConsumeListInfo> items;
    // 3 after a refresh, 4 after loading more
    static int loadType =3;
    SmsConsumeListAdapter adapter;
    XListView listView;
    int page;

    @Override
    protected void initData() {
        super.initData();
        items =new ArrayList<>();
        // The first page is requested before the adapter exists; the adapter wraps the same items
        // list, so replies added to that list show up in the view.
        requestList(0,0);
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
        listView.setOnItemClickListener(new SmsConsumeListItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadMore() {
        loadType = 4;
        // This requests whatever page holds at the moment; nothing here advances it.
        requestList(page,0);
    }

    @Override
    public void onRefresh() {
        loadType =3;
        // Page resets to 0 so that later load-more requests start again from the first page.
        page=0;
        requestList(0,0);
    }
}
