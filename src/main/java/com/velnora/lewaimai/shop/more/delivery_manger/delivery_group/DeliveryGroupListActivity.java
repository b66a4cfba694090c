/*
 * Screen that lists the store's delivery groups and opens the create screen. The list is requested
 * on first setup and again every time the screen resumes, so edits made elsewhere show up on
 * return. GroupListHandler receives the reply under request type 0, and GroupItemClickListener
 * handles taps on rows.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_group;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.GetDeliveryGroupListReponse;
import com.velnora.lewaimai.shop.http.GetDeliveryGroupListRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;

public class DeliveryGroupListActivity extends BaseStoreActivity {

    XListView listView;
    DeliveryGroupAdapter groupAdapter;
    ArrayList<GetDeliveryGroupListReponse.DeliveryGroupListInfo> groupList;
    /**
     * The request code passed with the list request, by which the handler recognises the reply.
     */
    private final int requestType = 0;
    private Handler handler = new GroupListHandler(this, this);

    private void loadDeliveryGroups() {
        SendRequestToServicer.sendRequest(new GetDeliveryGroupListRequest(storeId, userId), HttpUrl.getDeliveryGroupList, handler, requestType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        groupList = new ArrayList<>();
        // Builds the views here if they do not yet exist, so listView is available before the
        // request goes out.
        if (listView == null) {
            initView();
        }

        loadDeliveryGroups();

        groupAdapter = new DeliveryGroupAdapter(this, groupList);

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_dlivery_group_list);
        Navigation top = (Navigation) findViewById(R.id.delivery_group_list_title);
        top.setBackVisible(true);
        top.setTitle("群组列表");
        top.setMenuContent("新建");
        top.setNavigationOptionListener(this);

        listView = (XListView) findViewById(R.id.xlv_content);
        // Pull-to-refresh and load-more are both turned off, so the list reloads only through
        // initData and onResume.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);

        listView.setAdapter(groupAdapter);
        listView.setOnItemClickListener(new GroupItemClickListener(this));

    }

    @Override
    public void onMenuClick() {
        Intent intent = new Intent(DeliveryGroupListActivity.this, CreateDeliveryGroupActivity.class);
        // commit writes synchronously, so the flag is stored before the create screen reads it in
        // its initData.
        sharedPreferences.edit().putBoolean("isCreateDeliveryGroup", true).commit();
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to this screen, so groups created, edited or deleted on the
        // other screen are reflected.
        loadDeliveryGroups();
    }
}
