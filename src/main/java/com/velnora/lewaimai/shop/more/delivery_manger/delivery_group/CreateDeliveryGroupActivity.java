/*
 * Screen for creating, editing or deleting a delivery group, which has a name, a set of couriers
 * and a set of shops. The mode comes from the shared preference "isCreateDeliveryGroup": edit mode
 * reads the group's current values from Intent extras and shows them. initData asks the server for
 * couriers and shops, and CreateGroupHandler receives the reply. One bottom dialog serves both
 * pickers, with showShopList choosing which list it shows and which fields its confirm button
 * writes. Confirming the dialog builds comma-joined id strings, which submitGroup checks and sends
 * as a create (type 5) or edit (type 3) request, while delete goes out as type 4.
 */
package com.velnora.lewaimai.shop.more.delivery_manger.delivery_group;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.CreateDeliveryGroupRequest;
import com.velnora.lewaimai.shop.http.DeleteDeliveryGroupRequest;
import com.velnora.lewaimai.shop.http.EditDeliveryGroupRequest;
import com.velnora.lewaimai.shop.http.GetElseDeliveryGroupResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.NormalRequest;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.List;

public class CreateDeliveryGroupActivity extends BaseStoreActivity implements View.OnClickListener {

    private EditText groupNameEdit;
    private LinearLayout deliverySelectLayout;
    private TextView deliveryText;
    private LinearLayout shopSelectLayout;
    private TextView shopText;
    private LinearLayout deleteLayout;

    private Dialog selectDialog;
    private ListView deliverymanListView;
    private SelectItemAdapter listAdapter;

    ArrayList<GetElseDeliveryGroupResponse.ElseDeliveryGroup.CourierInfo> courierList;
    ArrayList<GetElseDeliveryGroupResponse.ElseDeliveryGroup.ShopInfo> shopList;
    List<Boolean> checkedItems;

    String courierName;
    String[] courierNameArray;
    String[] courierIdArray;
    String shopName;
    String[] shopNameArray;
    String[] shopIdArray;
    String courierIds;
    String shopIds;
    /**
     * Unboxed in initView and initData, so it must be set by initData before initView runs, or a
     * null would throw.
     */
    Boolean isCreate;
    /**
     * True while the selection dialog shows shops and false while it shows couriers; the
     * tv_confirm branch of onClick reads it to decide which fields to update.
     */
    Boolean showShopList;
    String groupId;
    private String groupName;


    /**
     * Shared by every request sent from this screen; the last argument of sendRequest (3, 4, 5 or
     * 7) tells the replies apart.
     */
    private Handler handler = new CreateGroupHandler(this, this);
    private String selectedCourierNames;
    /**
     * An empty string means no courier is chosen, which is exactly what submitGroup tests; the
     * shop ids below follow the same rule.
     */
    private String selectedCourierIds="";
    private String selectedShopNames;
    private String selectedShopIds="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();

        courierList = new ArrayList<>();
        shopList = new ArrayList<>();
        // Defaults to create mode when the key is missing. The list screen writes true before
        // opening this screen, so edit mode depends on the opener writing false.
        isCreate = sharedPreferences.getBoolean("isCreateDeliveryGroup", true);
        // Sent in both modes, because the pickers need the courier and shop lists even when
        // editing.
        requestDeliveryGroups();
        if(!isCreate) {
            groupId = getIntent().getStringExtra("id");
            groupName = getIntent().getStringExtra("name");
            shopName = getIntent().getStringExtra("shop_name");
            courierName = getIntent().getStringExtra("courier_name");
            shopIds=getIntent().getStringExtra("shop_ids");
            courierIds = getIntent().getStringExtra("courier_ids");
        }
    }

    /**
     * Copies the ids from the extras into the selected fields, so saving an edit without reopening
     * a picker sends the group's original ids. It needs the views found in initView, so it must
     * run after them.
     */
    public void fillGroupInfo(String groupName, String courierName, String shopName) {
        groupNameEdit.setText(groupName);
        deliveryText.setText(courierName);
        selectedCourierIds=courierIds;
        deliveryText.setGravity(Gravity.LEFT);

        shopText.setText(shopName);
        selectedShopIds=shopIds;
        shopText.setGravity(Gravity.LEFT);
        // The delete row is made visible only here, that is, only in edit mode.
        deleteLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_create_delivery_group);
        Navigation top = (Navigation) findViewById(R.id.create_delivery_group_title);
        top.setBackVisible(true);
        if (isCreate) {
            top.setTitle("新建群组");
            top.setMenuContent("保存");
        } else {
            top.setTitle("群组详情");
            top.setMenuContent("修改");
        }
        top.setNavigationOptionListener(this);

        groupNameEdit = (EditText) findViewById(R.id.et_create_delivery_group_name);

        deliverySelectLayout = (LinearLayout) findViewById(R.id.ll_create_delivery_group_select_delivery);
        deliveryText = (TextView) findViewById(R.id.tv_create_delivery_group_delivery);
        shopSelectLayout = (LinearLayout) findViewById(R.id.ll_create_delivery_group_select_shop);
        shopText = (TextView) findViewById(R.id.tv_create_delivery_group_shop);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_delete_delivery_group);

        deliverySelectLayout.setOnClickListener(this);
        shopSelectLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

        if (!isCreate) {
            fillGroupInfo(groupName, courierName,shopName);
        }
    }

    @Override
    public void onMenuClick() {
        super.onMenuClick();
        submitGroup();
    }

    /**
     * The checks run in order, and only the first failure is shown, so with an empty name and no
     * shops the user sees only the name message.
     */
    private void submitGroup() {
        if (TextUtils.isEmpty(groupNameEdit.getText().toString().trim())) {
            UIUtils.showToastSafe("请填写群组名称");
        } else if (TextUtils.isEmpty(selectedCourierIds)) {
            UIUtils.showToastSafe("请选择配送员");
        } else if (TextUtils.isEmpty(selectedShopIds)) {
            UIUtils.showToastSafe("请选择店铺");
        } else {
            String groupName = groupNameEdit.getText().toString().trim();
            if (isCreate) {
                SendRequestToServicer.sendRequest(new CreateDeliveryGroupRequest(storeId, userId, selectedCourierIds, selectedShopIds, groupName), HttpUrl.createDeliveryGroup, handler, 5);
            } else {
                // The edit request takes shop ids before courier ids, the reverse of the create
                // request above.
                SendRequestToServicer.sendRequest(new EditDeliveryGroupRequest(storeId, userId, selectedShopIds, selectedCourierIds, groupName, groupId), HttpUrl.editDeliveryGroup, handler, 3);
            }
        }
    }

    final void deleteGroup(String groupId) {
        SendRequestToServicer.sendRequest(new DeleteDeliveryGroupRequest(storeId, userId, groupId), HttpUrl.deleteDeliveryGroup, handler, 4);
    }

    private void showDeleteDialog() {
        // The dialog is shown before its window content is set, and the buttons are looked up in
        // that window rather than in the activity layout.
        AlertDialog deleteDialog = new AlertDialog.Builder(this).create();
        deleteDialog.show();
        Window window = deleteDialog.getWindow();
        window.setContentView(R.layout.dialog_delete_delivery_group);
        Button cancelBtn = (Button) window.findViewById(R.id.bt_cancel);
        Button confirmBtn = (Button) window.findViewById(R.id.bt_confirm);

        confirmBtn.setOnClickListener(new ConfirmDeleteClickListener(CreateDeliveryGroupActivity.this, deleteDialog));
        cancelBtn.setOnClickListener(new CancelDeleteClickListener(CreateDeliveryGroupActivity.this, deleteDialog));
    }

    public void requestDeliveryGroups() {
        SendRequestToServicer.sendRequest(new NormalRequest(storeId, userId), HttpUrl.getElseDeliveryGroup, handler, 7);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_create_delivery_group_select_delivery:
                // A null list and an empty list give different messages. The shop branch below
                // shows nothing at all when its list is empty.
                if (courierList != null) {
                    if (courierList.size() > 0) {
                        showShopList = false;
                        showSelectDialog();
                    } else {
                        UIUtils.showToastSafe("商家暂时没有配送员");
                    }
                } else {
                    UIUtils.showToastSafe("店铺没有配送员");
                }
                break;
            case R.id.ll_create_delivery_group_select_shop:
                if (shopList != null && shopList.size() > 0) {
                    showShopList = true;
                    showSelectDialog();
                }

                break;
            case R.id.ll_delete_delivery_group: {
                showDeleteDialog();
                break;
            }
            // tv_exit and tv_confirm live in the selection dialog and are wired to this listener
            // in showSelectDialog, so selectDialog is non-null when they fire.
            case R.id.tv_exit:
                selectDialog.cancel();
                break;
            case R.id.tv_confirm: {
                selectDialog.cancel();

                // Example: with rows 0 and 2 checked and shop ids 11 and 13, the loop builds
                // "11,13," and the trim below leaves "11,13". With nothing checked,
                // selectedShopIds stays "" and submitGroup will reject the form.
                if (showShopList) {
                    selectedShopIds = "";
                    StringBuilder selectedShopBuilder = new StringBuilder();
                    // checkedItems is read by the same index as shopList, so it must have one flag
                    // per row and no more than the list holds.
                    for (int i = 0; i < checkedItems.size(); i++) {
                        if (checkedItems.get(i)) {
                            selectedShopBuilder.append(this.shopList.get(i).shopname+",");
                            selectedShopIds += shopList.get(i).id+",";
                        }
                    }
                    // drop the trailing comma
                    if (!TextUtils.isEmpty(selectedShopBuilder)) {
                        selectedShopNames = selectedShopBuilder.substring(0, selectedShopBuilder.length() - 1);
                        shopText.setGravity(Gravity.LEFT);
                        selectedShopIds = selectedShopIds.substring(0, selectedShopIds.length() - 1);
                    }
                    shopText.setText(selectedShopNames);
                } else {
                    // Mirrors the shop branch above, but writes the courier fields and
                    // deliveryText.
                    selectedCourierIds="";
                    StringBuilder selectedCourierBuilder = new StringBuilder();
                    for (int i = 0; i < checkedItems.size(); i++) {
                        if (checkedItems.get(i)) {
                            selectedCourierBuilder.append(this.courierList.get(i).name + ",");
                            selectedCourierIds += courierList.get(i).id+",";
                        }
                    }
                    // drop the trailing comma
                    if (!TextUtils.isEmpty(selectedCourierBuilder)) {
                        selectedCourierNames = selectedCourierBuilder.substring(0, selectedCourierBuilder.length() - 1);
                        deliveryText.setGravity(Gravity.LEFT);
                        selectedCourierIds=selectedCourierIds.substring(0,selectedCourierIds.length()-1);
                    }
                    deliveryText.setText(selectedCourierNames);
                }
            }
            break;
        }
    }

    public void showSelectDialog() {
        // Builds a new dialog only when none is on screen, so a second tap while it is open does
        // not stack another one.
        if (selectDialog == null || !selectDialog.isShowing()) {
            View dialogContent = View.inflate(this, R.layout.dialog_select_diliveryman, null);
            deliverymanListView = ((ListView) dialogContent.findViewById(R.id.lv_diliveryman));
            dialogContent.findViewById(R.id.tv_exit).setOnClickListener(this);
            dialogContent.findViewById(R.id.tv_confirm).setOnClickListener(this);
            TextView tv = (TextView) dialogContent.findViewById(R.id.tv_dialog_name);
            if (showShopList) {
                tv.setText("选择店铺");
                // A fresh adapter is built each time the dialog opens, over whichever list
                // showShopList picks.
                listAdapter = new SelectItemAdapter(this, shopList);
            } else {
                tv.setText("选择配送员");
                listAdapter = new SelectItemAdapter(this, courierList);
            }
            deliverymanListView.setAdapter(listAdapter);
            selectDialog = DialogUtils.BottonDialog(this, dialogContent);
            selectDialog.show();
        }
    }
}
