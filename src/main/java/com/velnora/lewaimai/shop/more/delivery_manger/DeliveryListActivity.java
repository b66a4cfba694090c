/*
 * Lists the store's couriers in an XListView with pull-to-refresh and load-more turned off. The
 * list is requested with request code listType (0) to DeliveryListHandler, both in initData and
 * again on every onResume. Row taps go to DeliveryItemClickListener. The "新建" menu opens
 * CreateDeliveryActivity.
 */
package com.velnora.lewaimai.shop.more.delivery_manger;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.GetDeliveryListRequest;
import com.velnora.lewaimai.shop.http.GetDeliveryListResponse;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.more.delivery_manger.delivery_list.DeliveryListAdapter;
import com.velnora.lewaimai.shop.utils.XListView.XListView;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;

public class DeliveryListActivity extends BaseStoreActivity {
    XListView listView;
    ArrayList<GetDeliveryListResponse.DeliveryLsitInfo> deliveryList;
    DeliveryListAdapter adapter;
    /**
     * Passed as the request code, so the handler sees 0 for this list request.
     */
    private final int listType = 0;

    private Handler handler = new DeliveryListHandler(this,this);

    @Override
    protected void initData() {
        super.initData();
        deliveryList = new ArrayList<>();
        // Builds the view first when initView has not yet set listView.
        if(listView==null){
            initView();
        }
        requestDeliveryList();
        // The adapter is given the same deliveryList instance created at the top of initData.
        adapter = new DeliveryListAdapter(this,deliveryList);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_create_delivery);
        Navigation navigation = (Navigation) findViewById(R.id.et_create_delivery_app_name);
        navigation.setMenuVisible(true);
        navigation.setTitle("配送员列表");
        navigation.setMenuContent("新建");
        navigation.setNavigationOptionListener(this);
        listView = (XListView)findViewById(R.id.rl_business_date1);
        // 不允许刷新，加载更多
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(false);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DeliveryItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    private void requestDeliveryList() {
        SendRequestToServicer.sendRequest(new GetDeliveryListRequest(username,password), "https://appserver.example/v2/index.php?r=courierorder/getcourierlist", handler, listType);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the list again each time the screen returns to the foreground, for example
        // after CreateDeliveryActivity closes.
        requestDeliveryList();
    }

    @Override
    public void onMenuClick() {
        startActivity(new Intent(this, CreateDeliveryActivity.class));
    }
}
