/*
 * Shows the admin's list of couriers and opens the create page from the menu. initData creates the
 * list, makes sure the view exists and requests the list; onResume requests it again each time the
 * page returns to the front. Replies are handled by DeliveryListHandler, and row taps are handled
 * by DeliveryItemClickListener.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_list;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.GetDeliveryListRequest;
import com.velnora.lewaimai.shop.http.GetDeliveryListResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;

/**
 * 管理员后台 配送员列表页面
 *
 */
public class DeliveryListActivity extends BaseStoreActivity {
    XListView listView;
    private final int startPage = 0;
    ArrayList<GetDeliveryListResponse.DeliveryLsitInfo> deliveryList;
    DeliveryListAdapter adapter;
    private Handler responseHandler = new DeliveryListHandler(this,this);

    private void requestDeliveryList(){
        SendRequestToServicer.sendRequest(new GetDeliveryListRequest(loginName,loginPassword), HttpUrl.getDeliveryList,responseHandler,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        deliveryList = new ArrayList<GetDeliveryListResponse.DeliveryLsitInfo>();
        // Builds the view here when it has not been built yet, so the list view exists before data
        // arrives.
        if(listView==null){
            initView();
        }
        requestDeliveryList();
        adapter = new DeliveryListAdapter(this,deliveryList);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_delivery_list);
        Navigation titleLayout  = (Navigation)findViewById(R.id.delivery_list_title);
        titleLayout.setBackVisible(true);
        titleLayout.setTitle("配送员列表");
        titleLayout.setMenuContent("新建");
        titleLayout.setNavigationOptionListener(this);
        listView = (XListView)findViewById(R.id.xlv_content);
        // Pull-to-refresh and load-more are both off; the list is reloaded only through onResume.
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DeliveryItemClickListener(this));
    }

    @Override
    public void onMenuClick() {
        Intent i = new Intent(this,CreateDeliveryActivity.class);
        // Stores create mode before starting the create page, which reads this flag in its
        // initData.
        preferences.edit().putBoolean("isCreateDelivery",true).commit();
        startActivity(i);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list again when returning from the create or edit page, so changes made
        // there show up.
        requestDeliveryList();
    }
}
