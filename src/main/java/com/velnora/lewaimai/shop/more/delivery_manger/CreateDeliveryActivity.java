/*
 * Screen for creating a courier, where the user picks a shop from a bottom dialog. initData builds
 * a two-item gender list and requests the shop name list with response code 0 to
 * CreateDeliveryHandler. initView binds the form fields and click listeners. Tapping bt_statistics
 * opens the shop dialog when shopList has entries. Picking a row highlights it and records its
 * name, and the dialog's rl_good_list view closes the dialog and copies that name into
 * deliveryTitleText. The save menu click is passed to the base class.
 */
package com.velnora.lewaimai.shop.more.delivery_manger;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.GetShopNameList;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.NormalRequest;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;

public class CreateDeliveryActivity extends BaseStoreActivity implements View.OnClickListener, AdapterView.OnItemClickListener{
    /**
     * Created with this activity, as the receiver of the shop name list response requested below.
     */
    private Handler handler = new CreateDeliveryHandler(this, this);

    private EditText noteEdit,titleEdit,contentEdit,startTimeEdit;
    private  EditText startTimeText;
    private LinearLayout stopTimeLayout;
     private TextView stopTimeText;
     private LinearLayout statisticsLayout;
    private TextView deliveryTitleText;
    private LinearLayout deliveryListLayout;

    private ImageView nameImage;
private  ListView shopListView;
ArrayList<GetShopNameList.Data.ShopNameInfo> shopList;
    private ShopNameAdapter shopAdapter;
    GetShopNameList.Data.ShopNameInfo selectedShop;
    private String selectedShopName;
    private Dialog shopDialog;
private ArrayList<String> genderList;
private String[] genderNames;
    @Override
    protected void initData() {
        super.initData();
        shopList = new ArrayList<>();
        genderList = new ArrayList<>();
        // The fixed options are copied into genderList in the same order.
        genderNames = new String[]{"男","女"};
        for(int i = 0; i < genderNames.length; i++){
            genderList.add(genderNames[i]);
        }
        requestShopNameList();
    }
    @Override
    protected void initView() {
        setContentView(R.layout.activity_client_statistics);
        Navigation navigation = (Navigation) findViewById(R.id.et_service_distance);
        navigation.setMenuVisible(true);
        navigation.setTitle("新建配送员");
        // The menu entry labelled "保存" goes to onMenuClick, which only calls the base class.
        navigation.setMenuContent("保存");
        navigation.setNavigationOptionListener(this);
        noteEdit = (EditText) findViewById(R.id.iv_note_check);
        titleEdit = (EditText) findViewById(R.id.check_stand_manager_title);
        contentEdit = (EditText) findViewById(R.id.xlv_content);
        startTimeEdit = (EditText) findViewById(R.id.select_order_start_time);
        startTimeText =  (EditText) findViewById(R.id.tv_order_start_time);
        stopTimeLayout = (LinearLayout) findViewById(R.id.select_order_stop_time);
        stopTimeText =  (TextView) findViewById(R.id.tv_order_stop_time);
        statisticsLayout = (LinearLayout) findViewById(R.id.bt_statistics);
        deliveryTitleText = (TextView) findViewById(R.id.create_delivery_title);
        deliveryListLayout = (LinearLayout) findViewById(R.id.ll_delivery_list);
        nameImage = (ImageView) findViewById(R.id.et_create_delivery_name);

        // Of these three views, only bt_statistics has a case in onClick; taps on the other two
        // reach the default branch.
        statisticsLayout.setOnClickListener(this);
        stopTimeLayout.setOnClickListener(this);
        deliveryListLayout.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void requestShopNameList() {
        // Response code 0 marks this as the shop name list for the handler.
        SendRequestToServicer.sendRequest(new NormalRequest(username, password), "https://appserver.example/v2/index.php?r=shop/getShopNameList", handler, 0);
    }

    public void showShopListDialog() {
        // Prevents a second dialog from opening while one is showing. Each opening builds a new
        // view and adapter, so row highlights from an earlier opening are not kept, but
        // selectedShopName is.
        if (null == shopDialog || !shopDialog.isShowing()) {
            View view  = View.inflate(this, R.layout.dialog_delete_delivery_group, null);
            shopListView = (ListView) view.findViewById(R.id.rl_shop_manager);
            TextView tvShopTip = (TextView)view.findViewById(R.id.ll_store);
            // Both views get this activity as listener; onClick tells them apart by id, with
            // ll_store cancelling and rl_good_list confirming.
            tvShopTip.setOnClickListener(this);
            TextView divideLine = (TextView)view.findViewById(R.id.rl_good_list);
            divideLine.setOnClickListener(this);

            TextView tvTotalShop = (TextView)view.findViewById(R.id.rl_goods_classify);
            tvTotalShop.setText("选择店铺");

            shopAdapter = new ShopNameAdapter(this, shopList);
            shopListView.setOnItemClickListener(this);
            shopListView.setAdapter(shopAdapter);
            // DialogUtils.BottonDialog wraps the inflated view in a dialog, which is kept in
            // shopDialog for the isShowing check and for onClick to cancel.
            shopDialog = DialogUtils.BottonDialog(this, view);
            shopDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 选择店铺
            case R.id.bt_statistics:
                // The dialog opens only when the shop list has at least one entry.
                if (null != shopList && shopList.size() > 0)
                    showShopListDialog();
                break;
            case R.id.ll_store:
                shopDialog.cancel();
                break;
            case R.id.rl_good_list:
                shopDialog.cancel();
                // The confirm view closes the dialog and shows the last shop name picked in
                // onItemClick.
                deliveryTitleText.setText(selectedShopName);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Walks only the rows currently attached to the list. Each row must carry a ShopViewHolder
        // tag whose position field is compared with the clicked position. The matching row gets
        // the select_end image and its name text becomes selectedShopName; every other visible row
        // is reset to right_navigation_down.
        for (int i = 0; i < shopListView.getChildCount(); i++) {
            View verifyPersonView = shopListView.getChildAt(i);
            ShopViewHolder contentHolderView = (ShopViewHolder) verifyPersonView.getTag();
            if (contentHolderView.position == position) {
                ImageView image = (ImageView) verifyPersonView.findViewById(R.id.tv_check_stand_list_pay_type);
                image.setBackgroundResource(R.mipmap.select_end);
                TextView shopName = (TextView) verifyPersonView.findViewById(R.id.tv_check_stand_list_customer_ID);
                selectedShopName = shopName.getText().toString().trim();
            } else {
                ImageView image = (ImageView) verifyPersonView.findViewById(R.id.tv_check_stand_list_pay_type);
                image.setBackgroundResource(R.mipmap.right_navigation_down);
            }
        }

    }

    @Override
    public void onMenuClick() {
        // The menu click only calls the base class.
        super.onMenuClick();
    }
}
