/*
 * Lets the user add a new shop category or edit an existing one. The static editMode value decides
 * which mode applies when initView and saveShopClassify run. initData loads the stored credentials
 * and role from shared preferences. initView reads that role to decide whether the add form shows
 * an area row and requests the area list; the list arrives in callBack and fills areaItems, which
 * backs a bottom dialog for choosing an area. The toolbar's confirm item calls saveShopClassify,
 * which checks the input and sends either an update or a create request. On success it sets a
 * refresh flag in preferences and finishes the screen.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.velnora.lewaimai.shop.bean.CheckBean;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.ShopAreaBean;
import com.velnora.lewaimai.shop.bean.UpdateShopTypeRequest;
import com.velnora.lewaimai.shop.bean.shop.CreateShopTypeRequest;
import com.velnora.lewaimai.shop.bean.shop.ShopClassifyResponse;
import com.velnora.lewaimai.shop.function.adapter.CheckSelectAdapter;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class EditTongchengShopClassifyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.et_shop_classify_name)
    EditText et_className;
    @BindView(R.id.ll_shop_classify_area)
    LinearLayout llShopClassifyArea;
    /**
     * Static, so the value is shared by every instance and survives between launches. initView
     * treats any value other than MARK_ADD as edit mode. saveShopClassify updates only when the
     * value equals MARK_UPDATE and a category was passed in.
     */
    public static int editMode = 0;
    public final static int MARK_ADD = 0;
    public final static int MARK_UPDATE = 1;
    /**
     * Used both as the first argument to the HTTP call and as the mark that callBack switches on
     * to recognise the area-list response.
     */
    public final static int MARK_GET_AREA = 10;
    private ShopClassifyResponse.ShopClassify shopClassify;
    private SharedPreferences prefs;
    private String username;
    private String password;
    @BindView(R.id.tv_shop_classify_area)
    TextView tvShopClassifyArea;
    private String selectedAreaName;
    private View rootView;
    private String isShopTypeUpdate;
    private String isShopTypeCreate;
    private CheckSelectAdapter areaAdapter;
    private ListView areaListView;
    private Dialog areaDialog;
    @BindView(R.id.iv_shop_classify_area)
    ImageView ivArea;
    /**
     * The same list object is handed to the dialog's adapter. It is refilled in place, so an
     * adapter built earlier sees new data after notifyDataSetChanged.
     */
    private List<CheckBean> areaItems = new ArrayList<>();
    private CheckBean areaItem;
    private String roleType;

    private void loadAreas() {
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.getAreaUrl);
        // Sends only the credentials. The parsed reply arrives in callBack under MARK_GET_AREA.
        OkhttpUtils.getInstance().excuteOnUiThread(MARK_GET_AREA, map, HttpUrl.getAreaUrl, callBack, MARK_GET_AREA, this);
    }

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        // Missing keys give empty strings. An empty roleType matches neither "0" nor "3", so the
        // area row stays hidden.
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
        isShopTypeUpdate = prefs.getString("is_shoptype_update", "");
        isShopTypeCreate = prefs.getString("is_shoptype_create", "");
    }

    private void showAreaDialog() {
        // A new dialog, list and adapter are built every time unless one is already showing. This
        // also resets the listener's selectedPosition to -1.
        if (areaDialog == null || !areaDialog.isShowing()) {
            View dialogView = View.inflate(EditTongchengShopClassifyActivity.this, R.layout.dialog_select_diliveryman, null);
            areaListView = (ListView) dialogView.findViewById(R.id.lv_diliveryman);
            TextView tv_exit = (TextView) dialogView.findViewById(R.id.tv_exit);
            tv_exit.setOnClickListener(this);
            TextView tv_confirm = (TextView) dialogView.findViewById(R.id.tv_confirm);
            // The exit and confirm texts send their taps to this activity's onClick, which handles
            // them by id.
            tv_confirm.setOnClickListener(this);
            TextView tvDialogName = (TextView) dialogView.findViewById(R.id.tv_dialog_name);
            tvDialogName.setText("选择所属分区");
            areaAdapter = new CheckSelectAdapter(EditTongchengShopClassifyActivity.this, areaItems);
            areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                // Starts at -1 for each new dialog and records the last tapped row.
                int selectedPosition = -1;

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                    // Either way every item is unchecked and then only the tapped one is checked.
                    // For example, tapping row 2 and then row 0 leaves just row 0 checked, with
                    // selectedAreaName set to row 0's text.
                    for (CheckBean bean : areaItems) {
                        bean.setChecked(false);
                    }
                    if (selectedPosition == -1) {
                        areaItems.get(i).setChecked(true);
                        selectedAreaName = areaItems.get(i).getText();
                        selectedPosition = i;
                    } else {
                        //取消选中
                        for (CheckBean bean : areaItems) {
                            bean.setChecked(false);
                        }
                        areaItems.get(i).setChecked(true);
                        selectedAreaName = areaItems.get(i).getText();
                        selectedPosition = i;
                    }
                    areaAdapter.notifyDataSetChanged();
                }
            });
            areaListView.setAdapter(areaAdapter);
            areaDialog = DialogUtils.BottonDialog(EditTongchengShopClassifyActivity.this, dialogView);
            areaDialog.show();
        }
    }

    @Override
    public void initView() {
        rootView = View.inflate(EditTongchengShopClassifyActivity.this, R.layout.activity_edit_tongcheng_shop_classify, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        // Add mode shows the area arrow. Only roles "0" and "3" get the area row, and only they
        // trigger the area request.
        if (editMode == MARK_ADD) {
            mToolbar.setTitleText("新增类别");
            ivArea.setVisibility(View.VISIBLE);
            if ("0".equals(roleType) || "3".equals(roleType)) {
                //显示分区
                llShopClassifyArea.setVisibility(View.VISIBLE);
                loadAreas();
            } else {
                //不显示分区
                llShopClassifyArea.setVisibility(View.GONE);
            }
        } else {
            // In edit mode the category arrives as a Serializable extra under "shopClassifyInfo".
            // If it is absent, shopClassify stays null, the fields below are left blank and saving
            // falls through to the create branch.
            shopClassify = (ShopClassifyResponse.ShopClassify) getIntent().getSerializableExtra("shopClassifyInfo");
            mToolbar.setTitleText("编辑类别");
            llShopClassifyArea.setVisibility(View.VISIBLE);
            // Edit mode shows the current area but hides the arrow. onClick also refuses to open
            // the dialog outside add mode, so the area cannot be changed here.
            ivArea.setVisibility(View.GONE);
        }
        mToolbar.setMenuText("确认");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                saveShopClassify();
            }
        });
        if (editMode == MARK_UPDATE && shopClassify != null) {
            et_className.setText(shopClassify.name);
            tvShopClassifyArea.setText(shopClassify.area_name);
        }
    }

    /**
     * Handles the area row bound through the annotation, plus the confirm and exit texts
     * registered in showAreaDialog.
     */
    @OnClick(R.id.ll_shop_classify_area)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shop_classify_area:
                //选择分区
                if (("0".equals(roleType) || "3".equals(roleType)) && editMode == MARK_ADD) {
                    showAreaDialog();
                }
                break;
            case R.id.tv_confirm:
                //确定所属分区
                tvShopClassifyArea.setText(selectedAreaName);
                areaDialog.cancel();
                break;
            case R.id.tv_exit:
                areaDialog.cancel();
                break;
        }
    }

    public void saveShopClassify() {
        // Both values are trimmed, so a name made only of spaces counts as empty and is rejected.
        String className = et_className.getText().toString().trim();
        String areaName = tvShopClassifyArea.getText().toString().trim();
        String areaId = "";
        if (TextUtils.isEmpty(className)) {
            UIUtils.showToastSafe("分类名不能为空");
            return;
        }
        if (editMode == MARK_UPDATE && shopClassify != null) {
            //更新店铺类别
            HashMap<String, String> map = UpdateShopTypeRequest.UpdateShopTypeRequest(username, password, HttpUrl.edit_tc_shop_type, className, "", shopClassify.id, shopClassify.area_id);
            // The mark passed last, MARK_UPDATE here and MARK_ADD below, is what tells callBack
            // which request succeeded.
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.edit_tc_shop_type, callBack, MARK_UPDATE, this);
        } else {
            //新增店铺类别
            if (TextUtils.isEmpty(areaName) && ("0".equals(roleType) || "3".equals(roleType))) {
                UIUtils.showToastSafe("请选择分区后在保存");
                return;
            }
            if ("0".equals(roleType) || "3".equals(roleType)) {
                // Converts the shown area name back to its id using the first item whose text
                // matches. If none matches, areaId stays empty.
                for (CheckBean bean : areaItems) {
                    if (areaName.equals(bean.getText())) {
                        areaId = bean.getNum();
                        break;
                    }
                }
            }
            HashMap<String, String> map = CreateShopTypeRequest.CreateShopTypeRequest(username, password, HttpUrl.add_tc_shop_type, className, "", areaId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.add_tc_shop_type, callBack, MARK_ADD, this);
        }
    }

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Every failed request, whatever its mark, is passed to
            // ActivityUtils.processingAccountFreeze with the response body.
            ActivityUtils.processingAccountFreeze(EditTongchengShopClassifyActivity.this,
                    jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_ADD:
                    UIUtils.showToastSafe("添加成功");
                    // Sets shopclassifyrefresh to true in shared preferences before closing the
                    // screen.
                    prefs.edit().putBoolean("shopclassifyrefresh", true).apply();
                    finish();
                    break;
                case MARK_UPDATE:
                    UIUtils.showToastSafe("修改成功");
                    prefs.edit().putBoolean("shopclassifyrefresh", true).apply();
                    finish();
                    break;
                case MARK_GET_AREA:
                    ShopAreaBean shopAreaBean = new Gson().fromJson(jsonObj.toString(), ShopAreaBean.class);
                    // The list is cleared before refilling, so a repeated area load does not
                    // duplicate rows. The adapter is notified only if the dialog has already been
                    // built; otherwise the dialog picks up the filled list when it is created.
                    areaItems.clear();
                    for (ShopAreaBean.DataBean item : shopAreaBean.data) {
                        areaItem = new CheckBean();
                        areaItem.setText(item.area_name);
                        areaItem.setNum(item.id);
                        areaItem.setChecked(false);
                        areaItems.add(areaItem);
                    }
                    if (areaAdapter != null) {
                        areaAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            //密码错误
            Intent intent = new Intent(EditTongchengShopClassifyActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object errString, int mark, Exception e) {
        }
    };
}
