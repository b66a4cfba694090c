/*
 * Lets the user create a new shop category or edit an existing one, choosing the behaviour from
 * the static mode field, which initView reads, so it must hold the right value when the activity
 * starts. initData loads credentials, role and flags from shared preferences. initView binds the
 * views, sets the title and area row for the mode and, in add mode for role "0" or "3", requests
 * the area list. The area results fill areaItems, which a bottom dialog shows for single
 * selection; the chosen text is copied into the area label. submitClassify validates the input and
 * posts an update or a create request, and requestCallback uses the request mark to show a toast,
 * set the shopclassifyrefresh flag and close the screen on success.
 */
package com.velnora.lewaimai.shop.function.shop;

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
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 店铺分类的新增与编辑
 */
public class EditShopClassifyActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.et_shop_classify_name)
    EditText et_className;
    @BindView(R.id.et_shop_tag)
    EditText et_tag;
    private SharedPreferences prefs;
    private String username;
    private String password;
    private View rootView;
    private String roleType;
    //模式 0是新增 1是修改
    public static int mode;
    /**
     * MARK_ADD and MARK_EDIT also serve as the request marks passed to OkhttpUtils, so
     * requestSuccess picks its branch by the same constants.
     */
    public static final int MARK_ADD = 0;
    public static final int MARK_EDIT = 1;
    private ShopClassifyResponse.ShopClassify shopClassify;
    @BindView(R.id.tv_shop_classify_area)
    TextView tvShopClassifyArea;
    @BindView(R.id.ll_shop_classify_area)
    LinearLayout llShopClassifyArea;
    @BindView(R.id.iv_shop_classify_area)
    ImageView ivArea;
    /**
     * Text of the last tapped area row; it stays null until a row in the dialog is tapped.
     */
    private String selectedArea;
    /**
     * Request mark for the area-list call, kept distinct from MARK_ADD (0) and MARK_EDIT (1) so
     * requestSuccess can tell the three responses apart.
     */
    public static final int MARK_AREA = 10;
    /**
     * The same list instance is shared by the adapter and the area callback; it is only cleared
     * and refilled, never replaced, so an existing adapter keeps seeing the updates.
     */
    private List<CheckBean> areaItems = new ArrayList<>();
    private CheckSelectAdapter areaAdapter;
    private Dialog areaDialog;
    private ListView areaListView;
    private CheckBean checkBean;
    private String isShopTypeUpdate;
    private String isShopTypeCreate;

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
        isShopTypeUpdate = prefs.getString("is_shoptype_update", "");
        isShopTypeCreate = prefs.getString("is_shoptype_create", "");

    }

    @Override
    public void initView() {
        rootView = View.inflate(this, R.layout.activity_edit_shop_classify, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        // In add mode only roles "0" and "3" see the area row and load areas; other roles submit
        // with an empty area number.
        if (mode == MARK_ADD) {
            mToolbar.setTitleText("新增类别");
            ivArea.setVisibility(View.VISIBLE);
            if ("0".equals(roleType) || "3".equals(roleType)) {
                llShopClassifyArea.setVisibility(View.VISIBLE);
                loadAreaList();
            } else {
                llShopClassifyArea.setVisibility(View.GONE);
            }
        } else {
            // Edit mode reads the record from the serializable extra; the area row is shown but
            // its arrow is hidden, and onClick opens the dialog only in add mode, so the area
            // cannot be changed here.
            shopClassify = (ShopClassifyResponse.ShopClassify) getIntent().getSerializableExtra("shopClassifyInfo");
            mToolbar.setTitleText("编辑类别");
            llShopClassifyArea.setVisibility(View.VISIBLE);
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
                submitClassify();
            }
        });

        if (mode == MARK_EDIT) {
            // If the extra is missing, the fields stay empty and submitClassify falls through to
            // the create path.
            if (shopClassify != null) {
                et_className.setText(shopClassify.name);
                et_tag.setText(shopClassify.tag);
                tvShopClassifyArea.setText(shopClassify.area_name);
            }
        }

    }

    private void loadAreaList() {

        // Tagged MARK_AREA so the shared callback parses the response into areaItems instead of
        // treating it as a save.
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getAreaUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getAreaUrl, requestCallback, MARK_AREA, EditShopClassifyActivity.this);

    }

    private void showAreaDialog() {
        // Stops a second dialog from stacking on top of one that is already open.
        if (areaDialog != null && areaDialog.isShowing()) {
            return;
        }
        // Each call builds a fresh view, adapter and click listener over the same areaItems; the
        // cancel and confirm views register this activity, so their clicks come back through
        // onClick.
        View view = View.inflate(this, R.layout.dialog_select_diliveryman, null);
        areaListView = (ListView) view.findViewById(R.id.lv_diliveryman);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_exit);
        tv_cancel.setOnClickListener(this);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_dialog_name);
        tv_title.setText("选择所属分区");

        areaAdapter = new CheckSelectAdapter(this, areaItems);
        areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Belongs to this listener instance, so it resets to -1 each time the dialog is
            // rebuilt.
            private int selectedPosition = -1;//初始状态未选中

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every row is unchecked before the tapped one is checked, so at most one row is
                // checked; for example, tapping row 2 and then row 0 leaves only row 0 checked and
                // selectedArea set to row 0's text.
                for (CheckBean item : areaItems) {
                    item.setChecked(false);
                }
                if (selectedPosition == -1) {
                    areaItems.get(position).setChecked(true);
                    selectedArea = areaItems.get(position).getText();
                    selectedPosition = position;
                } else {
                    for (CheckBean item : areaItems) {
                        item.setChecked(false);
                    }
                    areaItems.get(position).setChecked(true);
                    selectedArea = areaItems.get(position).getText();
                    selectedPosition = position;
                }
                areaAdapter.notifyDataSetChanged();
            }
        });
        areaListView.setAdapter(areaAdapter);
        areaDialog = DialogUtils.BottonDialog(this, view);
        areaDialog.show();

    }

    /**
     * Only the area row is bound by annotation; tv_confirm and tv_exit reach this method through
     * the listeners set in showAreaDialog, so those cases run only after the dialog exists.
     */
    @OnClick(R.id.ll_shop_classify_area)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_shop_classify_area:
                if ("0".equals(roleType) || "3".equals(roleType)) {
                    if (mode == MARK_ADD) {
                        showAreaDialog();
                    }
                }
                break;
            case R.id.tv_confirm:
                // The label text is what submitClassify later matches against areaItems to find
                // the area number.
                tvShopClassifyArea.setText(selectedArea);
                areaDialog.cancel();
                break;
            case R.id.tv_exit:
                areaDialog.cancel();
                break;
        }
    }

    public void submitClassify() {
        String link_url = "";
        HashMap<String, String> params;
        // Values are trimmed, so input made only of spaces counts as empty and is rejected below.
        String classify_name = et_className.getText().toString().trim();
        String classify_tag = et_tag.getText().toString().trim();
        String areaName = tvShopClassifyArea.getText().toString().trim();
        String areaNum = "";
        if (TextUtils.isEmpty(classify_name)) {
            UIUtils.showToastSafe("分类名不能为空");
            return;
        }
        if (TextUtils.isEmpty(classify_tag)) {
            UIUtils.showToastSafe("分类编号不能为空");
            return;
        }
        // The update uses type_id and area_id from the original record, not the label, and
        // returns; without a record, control continues to the create request.
        if (mode == MARK_EDIT) {
            if (shopClassify != null) {
                params = UpdateShopTypeRequest.UpdateShopTypeRequest(username, password, HttpUrl.updateshoptypeUrl, classify_name, classify_tag, shopClassify.type_id, shopClassify.area_id);
                link_url = HttpUrl.updateshoptypeUrl;

                OkhttpUtils.getInstance().excuteOnUiThread(10, params, link_url, requestCallback, MARK_EDIT, this);
                return;
            }
        }


        HashMap<String, String> creapparams = null;
        // Roles "0" and "3" must pick an area first. Example: areaItems holds {text "North", num
        // "5"} and the label reads "North", so the loop sets areaNum to "5" and the create request
        // carries it.
        if (TextUtils.isEmpty(areaName)&&("0".equals(roleType) || "3".equals(roleType))) {
            UIUtils.showToastSafe("请选择分区后在保存");
            return;
        } else {
            if ( "0".equals(roleType) || "3".equals(roleType)){
                for (CheckBean item : areaItems) {
                    if (areaName.equals(item.getText())) {
                        areaNum = item.getNum();
                        break;
                    }
                }
            }
            // 未匹配到分区时以空分区编号提交
            creapparams = CreateShopTypeRequest.CreateShopTypeRequest(username, password, HttpUrl.createshoptypeUrl, classify_name, classify_tag, areaNum);

        }

        link_url = HttpUrl.createshoptypeUrl;
        OkhttpUtils.getInstance().excuteOnUiThread(10, creapparams, link_url, requestCallback, MARK_ADD, this);
    }


    /**
     * One callback serves all three requests; the mark argument selects the branch.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {


        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_ADD:
                    UIUtils.showToastSafe("添加成功");
                    // The flag is written asynchronously with apply before finish, so the next
                    // screen can read it and reload the category list.
                    prefs.edit().putBoolean("shopclassifyrefresh", true).apply();
                    finish();
                    break;
                case MARK_EDIT:
                    UIUtils.showToastSafe("修改成功");
                    prefs.edit().putBoolean("shopclassifyrefresh", true).apply();
                    finish();
                    break;
                case MARK_AREA:
                    Gson gson = new Gson();
                    ShopAreaBean shopAreaBean = gson.fromJson(jsonObj.toString(), ShopAreaBean.class);
                    // Clearing before filling keeps a repeated load from duplicating areas.
                    areaItems.clear();

                    for (ShopAreaBean.DataBean item : shopAreaBean.data) {
                        checkBean = new CheckBean();
                        checkBean.setText(item.area_name);
                        checkBean.setNum(item.id);
                        checkBean.setChecked(false);
                        areaItems.add(checkBean);
                    }
                    // The adapter is null until the dialog is first opened; a dialog created later
                    // reads the already filled list.
                    if (areaAdapter != null) {
                        areaAdapter.notifyDataSetChanged();
                    }
                    break;
            }


        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failure responses go to the shared account-freeze handler, and the screen stays
            // open.
            ActivityUtils.processingAccountFreeze(EditShopClassifyActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens the login screen without finishing this activity.
            Intent intent = new Intent(EditShopClassifyActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        // Network errors and JSON parse errors get no handling here.
        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object json, int mark, Exception e) {

        }
    };
}
