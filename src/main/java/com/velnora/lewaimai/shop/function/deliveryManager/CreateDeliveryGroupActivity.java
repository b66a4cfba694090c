/*
 * Lets the user create a courier group or edit an existing one by choosing a name, a set of
 * couriers and a set of shops. initData reads the login and the mode from shared preferences,
 * sends the courier and shop list request and, in edit mode, takes the group's current values from
 * the launching intent; initView then shows those values in the form. The chosen items are kept as
 * comma-joined id strings, which the select dialog rewrites and submitGroup sends. The shared
 * callback tells create, update, delete and list responses apart by their request mark.
 */
package com.velnora.lewaimai.shop.function.deliveryManager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.NormalIDRequest;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.couriercollection.CreateCollectionRequest;
import com.velnora.lewaimai.shop.bean.couriercollection.GetElseDeliveryGroupResponse;
import com.velnora.lewaimai.shop.bean.couriercollection.UpdateCollectionRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 创建群组界面
 */
public class CreateDeliveryGroupActivity extends BaseActivity {
    /**
     * Marks passed with each request and echoed back to callBack, which switches on them to decide
     * how to handle the response, so each request kind needs its own value.
     */
    private static final int REQUEST_UPDATE = 3;
    private static final int REQUEST_DELETE = 4;
    private static final int REQUEST_CREATE = 5;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.et_create_delivery_group_name)
    EditText et_create_delivery_group_name;
    @BindView(R.id.tv_create_delivery_group_delivery)
    TextView tv_create_delivery_group_delivery;
    @BindView(R.id.ll_create_delivery_group_select_delivery)
    LinearLayout ll_create_delivery_group_select_delivery;
    @BindView(R.id.tv_create_delivery_group_shop)
    TextView tv_create_delivery_group_shop;
    @BindView(R.id.ll_create_delivery_group_select_shop)
    LinearLayout ll_create_delivery_group_select_shop;
    @BindView(R.id.tv_delete_delivery_group)
    TextView tv_delete_delivery_group;
    @BindView(R.id.ll_delete_delivery_group)
    LinearLayout ll_delete_delivery_group;

    private String selectedDeliveryNames; //已选择配送员名字
    /**
     * Starts empty rather than null so that the emptiness check in submitGroup rejects a save
     * before any courier is chosen; after a dialog confirm it holds ids such as "3,9" with no
     * trailing comma.
     */
    private String selectedCourierIds = "";//已选择配送员ID,用逗号链接
    private String selectedShopIds = "";//已选择店铺Id
    private String selectedShopNames;//已选择的店铺名称
    /**
     * Rows offered in the courier dialog: in edit mode the group's current couriers come first,
     * then the couriers the list response returns. Index i here matches checkStates index i while
     * the courier dialog is open.
     */
    private ArrayList<GetElseDeliveryGroupResponse.ElseDeliveryGroup.CourierInfo> courierList;
    private ArrayList<GetElseDeliveryGroupResponse.ElseDeliveryGroup.ShopInfo> shopList;
    private ListView listView;
    private SelectAdapter selectAdapter;
    private Dialog selectDialog;
    /**
     * Says which list the open dialog shows. onClick sets it just before showSelectDialog and
     * reads it again when confirm is pressed, so it always holds the mode of the last dialog
     * opened.
     */
    private Boolean isShopMode;
    private SharedPreferences prefs;
    /**
     * In edit mode these values come from the intent. The name and id strings are comma-joined,
     * and their entries are paired by position.
     */
    private String username, password, groupId, groupName, shopNames, courierNames, shopIds, courierIds;
    private String courierAndShopFlag, deleteFlag, createFlag;
    private String[] shopIdArray, shopNameArray, courierIdArray, courierNameArray;
    private static final int REQUEST_COURIER_LIST = 7;

    /**
     * Read from the isCreateDeliveryGroup preference, default true. It chooses create or update in
     * submitGroup, sets the toolbar text, and decides whether the list response is preceded by the
     * group's current members.
     */
    private Boolean isCreate;
    /**
     * One flag per row of the dialog's list. Each SelectAdapter constructor rebuilds it, row
     * checkbox clicks update it, and tv_confirm reads it to build the selection strings.
     */
    private List<Boolean> checkStates;

    /**
     * Shared by every request on this screen. Create, update and delete successes show a toast and
     * close the screen, while the list response refills shopList and courierList.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case REQUEST_DELETE:
                    UIUtils.showToastSafe("群组删除成功！");
                    finish();
                    break;
                case REQUEST_UPDATE:
                    UIUtils.showToastSafe("群组信息修改成功！");
                    finish();
                    break;
                case REQUEST_COURIER_LIST:
                    GetElseDeliveryGroupResponse getElseDeliveryGroupResponse = gson.fromJson(jsonObj.toString(), GetElseDeliveryGroupResponse.class);
                    // Clearing first makes both lists reflect only this response.
                    shopList.clear();
                    courierList.clear();
                    if (!isCreate) {
                        // In edit mode the group's own members are rebuilt from the intent strings
                        // and placed ahead of the response's rows: shopIds "12,15" with shopNames
                        // "A,B" gives rows (12, A) and (15, B). Name i is read for every id i, so
                        // the id and name strings need the same number of entries.
                        shopIdArray = shopIds.split(",");
                        shopNameArray = shopNames.split(",");
                        for (int i = 0; i < shopIdArray.length; i++) {
                            // ShopInfo and CourierInfo are inner classes, so each one is created
                            // through new outer instances.
                            GetElseDeliveryGroupResponse.ElseDeliveryGroup.ShopInfo shopInfo = new GetElseDeliveryGroupResponse().new ElseDeliveryGroup().new ShopInfo();
                            shopInfo.id = shopIdArray[i];
                            shopInfo.shopname = shopNameArray[i];
                            shopList.add(shopInfo);

                        }
                        courierIdArray = courierIds.split(",");
                        courierNameArray = courierNames.split(",");
                        for (int i = 0; i < courierIdArray.length; i++) {
                            GetElseDeliveryGroupResponse.ElseDeliveryGroup.CourierInfo courierInfo = new GetElseDeliveryGroupResponse().new ElseDeliveryGroup().new CourierInfo();
                            courierInfo.id = courierIdArray[i];
                            courierInfo.name = courierNameArray[i];
                            courierList.add(courierInfo);
                        }
                    }

                    // The response's shops and couriers are appended after the group's members, so
                    // those members keep the first indices in each list.
                    shopList.addAll(getElseDeliveryGroupResponse.data.shop);
                    courierList.addAll(getElseDeliveryGroupResponse.data.courier);

                    break;

                case REQUEST_CREATE:
                    UIUtils.showToastSafe("创建群组成功！");
                    finish();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen; this screen is not finished here.
            startActivity(new Intent(CreateDeliveryGroupActivity.this, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Other failures pass the raw response to the shared account-freeze handling.
            ActivityUtils.processingAccountFreeze(CreateDeliveryGroupActivity.this, jsonObj);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };

    /**
     * Shows a confirmation with custom buttons. Only the confirm button sends the delete request
     * for groupId, and both buttons close the dialog.
     */
    private void showDeleteConfirmDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first so its window is set up before the custom layout replaces the
        // content and its buttons are looked up.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_delivery_group);
        Button bt_cancel = (Button) window.findViewById(R.id.bt_cancel);
        Button bt_confirm = (Button) window.findViewById(R.id.bt_confirm);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteGroup(groupId);
                dialog.cancel();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Checks the name, then the couriers, then the shops, and shows a toast for the first one
     * missing without sending anything. Otherwise it calls the create or update endpoint with the
     * comma-joined id strings, and the result comes back to callBack under REQUEST_CREATE or
     * REQUEST_UPDATE.
     */
    private void submitGroup() {
        String name = et_create_delivery_group_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToastSafe("请填写群组名称");
            return;
        }
        if (TextUtils.isEmpty(selectedCourierIds)) {
            UIUtils.showToastSafe("请选择配送员");
            return;
        }
        if (TextUtils.isEmpty(selectedShopIds)) {
            UIUtils.showToastSafe("请选择店铺");
            return;
        }

        if (isCreate) {
            HashMap<String, String> params = CreateCollectionRequest.createcollectionRequest(username, password, HttpUrl.createcollectionUrl, name,
                    selectedShopIds, selectedCourierIds);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.createcollectionUrl, callBack, REQUEST_CREATE, this);
        } else {
            // Update also sends groupId, which is taken from the intent in edit mode.
            HashMap<String, String> params = UpdateCollectionRequest.updatecollectionRequest(username, password, HttpUrl.updatecollectionUrl, groupId, name,
                    selectedShopIds, selectedCourierIds);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.updatecollectionUrl, callBack, REQUEST_UPDATE, this);
        }
    }

    /**
     * Sends the delete request for one group id; callBack handles it under REQUEST_DELETE and
     * closes the screen on success.
     */
    private void deleteGroup(String id) {
        HashMap<String, String> params = NormalIDRequest.NormalIDRequest(username, password, HttpUrl.deletecollectionUrl, id);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.deletecollectionUrl, callBack, REQUEST_DELETE, this);
    }

    /**
     * Builds a fresh bottom dialog for the current isShopMode and does nothing while one is
     * already showing. A new SelectAdapter is made every time, and that rebuilds checkStates from
     * the names the form currently shows. The exit and confirm buttons call this activity's
     * onClick.
     */
    public void showSelectDialog() {
        if (null != selectDialog && selectDialog.isShowing()) {
        } else {
            View view = View.inflate(this, R.layout.dialog_select_diliveryman, null);
            listView = (ListView) view.findViewById(R.id.lv_diliveryman);
            TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
            TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
            tv_exit.setOnClickListener(this);
            tv_confirm.setOnClickListener(this);
            TextView dialog_name = (TextView) view.findViewById(R.id.tv_dialog_name);
            if (isShopMode) {
                dialog_name.setText("选择店铺");
                selectAdapter = new SelectAdapter(shopList);
            } else {
                dialog_name.setText("选择配送员");
                selectAdapter = new SelectAdapter(courierList);
            }
            listView.setAdapter(selectAdapter);
            selectDialog = DialogUtils.BottonDialog(this, view);
            selectDialog.show();
        }
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        courierAndShopFlag = prefs.getString("is_couriercollection_courierandshopinfo", "");
        createFlag = prefs.getString("is_couriercollection_create", "");
        deleteFlag = prefs.getString("is_couriercollection_delete", "");
        // The lists are created before the request is sent because the response handler clears
        // them and fills them.
        courierList = new ArrayList<>();
        shopList = new ArrayList<>();
        isCreate = prefs.getBoolean("isCreateDeliveryGroup", true);

        // In edit mode the response handler reads shopIds, shopNames, courierIds and courierNames,
        // which are assigned below.
        requestCourierList();


        if (!isCreate) {
            groupId = getIntent().getStringExtra("id");
            groupName = getIntent().getStringExtra("name");
            shopNames = getIntent().getStringExtra("shop_name");
            courierNames = getIntent().getStringExtra("courier_name");
            shopIds = getIntent().getStringExtra("shop_ids");
            courierIds = getIntent().getStringExtra("courier_ids");
        }


    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_create_delivery_group);
        ButterKnife.bind(this);
        // One of the two titles below always replaces this one.
        mToolbar.setTitleText("修改密码");
        if (isCreate) {
            mToolbar.setTitleText("新建群组");
            mToolbar.setMenuText("保存");
        } else {
            mToolbar.setTitleText("群组详情");
            mToolbar.setMenuText("修改");
        }
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                submitGroup();
            }
        });

        // fillGroupInfo also reads courierIds and shopIds, so initData must have filled these
        // fields first.
        if (!isCreate)
            fillGroupInfo(groupName, courierNames, shopNames);
    }

    @Override
    @OnClick({R.id.ll_create_delivery_group_select_delivery, R.id.ll_create_delivery_group_select_shop, R.id.ll_delete_delivery_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_create_delivery_group_select_delivery:
                if (null != courierList) {
                    if (courierList.size() > 0) {
                        isShopMode = false;
                        showSelectDialog();
                    } else {
                        UIUtils.showToastSafe("商家暂时没有配送员");
                    }
                } else {
                    UIUtils.showToastSafe("店铺没有配送员");
                }

                break;
            case R.id.ll_create_delivery_group_select_shop:
                if (null != shopList) {
                    if (shopList.size() > 0) {
                        isShopMode = true;
                        showSelectDialog();
                    } else {
                        UIUtils.showToastSafe("没有可绑定的店铺");
                    }
                } else {
                    UIUtils.showToastSafe("没有可绑定的店铺");
                }

                break;
            case R.id.ll_delete_delivery_group:
                showDeleteConfirmDialog();
                break;
            case R.id.tv_confirm:
                selectDialog.cancel();
                // Confirm rebuilds the selection for the mode that opened the dialog, replacing
                // the previous ids rather than adding to them. For example, rows 0 and 2 checked
                // with ids 3 and 9 give "3,9,", and the trailing comma is cut to leave "3,9". With
                // nothing checked the ids stay empty and the text is cleared, so submitGroup will
                // refuse to save.
                if (isShopMode) {
                    selectedShopIds = "";
                    StringBuilder shopNames = new StringBuilder();
                    for (int j = 0; j < checkStates.size(); j++) {
                        if (checkStates.get(j)) {
                            shopNames.append(shopList.get(j).shopname + ",");
                            selectedShopIds += shopList.get(j).id + ",";
                        }
                    }
                    if (!TextUtils.isEmpty(shopNames)) {
                        selectedShopNames = shopNames.substring(0, shopNames.length() - 1);
                        tv_create_delivery_group_shop.setGravity(Gravity.LEFT);
                        selectedShopIds = selectedShopIds.substring(0, selectedShopIds.length() - 1);
                    } else {
                        selectedShopNames = "";
                    }
                    tv_create_delivery_group_shop.setText(selectedShopNames);

                } else {
                    selectedCourierIds = "";
                    StringBuilder names = new StringBuilder();
                    for (int j = 0; j < checkStates.size(); j++) {
                        if (checkStates.get(j)) {
                            names.append(courierList.get(j).name + ",");
                            selectedCourierIds += courierList.get(j).id + ",";
                        }
                    }
                    if (!TextUtils.isEmpty(names)) {
                        selectedDeliveryNames = names.substring(0, names.length() - 1);
                        tv_create_delivery_group_delivery.setGravity(Gravity.LEFT);
                        selectedCourierIds = selectedCourierIds.substring(0, selectedCourierIds.length() - 1);
                    } else {
                        selectedDeliveryNames = "";
                    }
                    tv_create_delivery_group_delivery.setText(selectedDeliveryNames);
                }

                break;
            case R.id.tv_exit:
                selectDialog.cancel();
                break;
            default:
                break;
        }
    }

    /**
     * 配送员选在界面配送员holder
     */

    public class DiliverymanHolder {
        TextView nameText;
        private int position;
        CheckBox checkBox;

    }

    /**
     * 配送员选择界面适配器
     */
    public class SelectAdapter extends MyBaseAdapter {
        private GetElseDeliveryGroupResponse.ElseDeliveryGroup.CourierInfo courierInfo;
        private GetElseDeliveryGroupResponse.ElseDeliveryGroup.ShopInfo shopInfo;
        /**
         * Keeps one view per position, built once and reused for the life of this adapter.
         * convertView is not used, so each position keeps its own checkbox and listener.
         */
        HashMap<Integer, View> viewCache = new HashMap<Integer, View>();

        /**
         * Pre-checks each row whose name matches, ignoring case, one of the comma-separated names
         * shown on the form. For example, shop text "A,B" with rows A, C, B gives checkStates
         * [true, false, true]. Because matching is by name, rows with the same name are checked
         * together. Rows are read from shopList or courierList by index, so list must be that same
         * list.
         */
        public SelectAdapter(Collection<?> list) {
            super(list);
            checkStates = new ArrayList<Boolean>();
            for (int i = 0; i < list.size(); i++) {
                if (isShopMode) {
                    String shopNames = tv_create_delivery_group_shop.getText().toString().trim();
                    if (!TextUtils.isEmpty(shopNames)) {
                        String[] shopNameArray = shopNames.split(",");
                        boolean isExit = false;
                        for (int j = 0; j < shopNameArray.length; j++) {
                            if (shopNameArray[j].equalsIgnoreCase(shopList.get(i).shopname))
                                isExit = true;
                        }
                        if (isExit) {
                            checkStates.add(true);
                        } else {
                            checkStates.add(false);
                        }
                    } else {
                        checkStates.add(false);
                    }
                } else {
                    String courierNames = tv_create_delivery_group_delivery.getText().toString().trim();
                    if (!TextUtils.isEmpty(courierNames)) {
                        String[] courierNameArray = courierNames.split(",");
                        boolean isExit = false;
                        for (int j = 0; j < courierNameArray.length; j++) {
                            if (courierNameArray[j].equalsIgnoreCase(courierList.get(i).name))
                                isExit = true;
                        }
                        if (isExit) {
                            checkStates.add(true);
                        } else {
                            checkStates.add(false);
                        }
                    } else {
                        checkStates.add(false);
                    }
                }

            }
        }

        @SuppressLint("NewApi")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (isShopMode) {
                shopInfo = shopList.get(position);
            } else {
                courierInfo = courierList.get(position);
            }

            View view;
            final DiliverymanHolder holder;

            if (viewCache.get(position) == null) {
                holder = new DiliverymanHolder();
                view = View.inflate(CreateDeliveryGroupActivity.this, R.layout.item_select_delivery_group, null);
                holder.nameText = (TextView) view.findViewById(R.id.tv_diliveryman_name);
                holder.checkBox = (CheckBox) view.findViewById(R.id.tv_select_border);
                viewCache.put(position, view);

                // The captured position stays correct because viewCache ties this view to that one
                // position.
                holder.checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CheckBox checkBox = (CheckBox) v;
                        checkStates.set(position, checkBox.isChecked());
                    }
                });

                view.setTag(holder);
            } else {
                view = viewCache.get(position);
                holder = (DiliverymanHolder) view.getTag();
            }
            if (isShopMode) {
                holder.nameText.setText(shopInfo.shopname);
            } else {
                holder.nameText.setText(courierInfo.name);
            }
            holder.checkBox.setChecked(checkStates.get(position));
            return view;

        }

    }

    /**
     * Requests the shops and couriers that can be offered; callBack handles the response under
     * REQUEST_COURIER_LIST.
     */
    public void requestCourierList() {
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getcourierlistUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getcourierlistUrl, callBack, REQUEST_COURIER_LIST, this);

    }

    /**
     * Shows the existing group in the form and copies the intent's id strings into the selection,
     * so the group can be saved again without reopening a dialog. It also makes the delete row
     * visible.
     */
    public void fillGroupInfo(String name, String courier, String shop) {
        et_create_delivery_group_name.setText(name);
        tv_create_delivery_group_delivery.setText(courier);
        selectedCourierIds = courierIds;
        tv_create_delivery_group_delivery.setGravity(Gravity.LEFT);
        tv_create_delivery_group_shop.setText(shop);
        selectedShopIds = shopIds;
        tv_create_delivery_group_shop.setGravity(Gravity.LEFT);
        ll_delete_delivery_group.setVisibility(View.VISIBLE);

    }

}
