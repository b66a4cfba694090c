/*
 * Adds or edits a same-city shop on one form, chosen by the isAddShop extra. initView always loads
 * the shop classify list, and in edit mode also loads the shop, which fills the form and shows the
 * review buttons for a shop waiting for review. submit checks the form and sends an add or an edit
 * request. audit sends a pass or refuse. Every request goes through one BaseCallBack, where each
 * reply's MARK_ tag chooses what happens. typeId and areaId are set only by picking a classify or
 * by loading the shop, and both are sent with the form.
 */
package com.velnora.lewaimai.shop.function.tongcheng;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.NormalShopIDRequest;
import com.velnora.lewaimai.shop.bean.shop.SaveShopBasicInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.ShopBasicInfoResponse;
import com.velnora.lewaimai.shop.bean.shop.ShopClassifyResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.MarkShopLocationActivity;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.widget.ChildClickableLinearLayout;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * A same-city (delivery platform) shop: "isAddShop" true adds one with its merchant account and
 * shows the account made; false edits the shop "shopId", and a shop waiting for review ("is_delete"
 * "2") can be passed or refused here.
 */
public class AddTongchengShopActivity extends BaseActivity {
    /**
     * Tags that route each reply to its branch in callBack, one per request kind.
     */
    private static final int MARK_TYPES = 1;
    private static final int MARK_INFO = 2;
    private static final int MARK_ADD = 3;
    private static final int MARK_SAVE = 4;
    private static final int MARK_AUDIT = 5;
    /**
     * Request code for the location picker, checked in onActivityResult.
     */
    private static final int REQUEST_PICK_LOCATION = 10;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.et_add_shop_name)
    EditText et_add_shop_name;
    @BindView(R.id.tv_shop_classify_info)
    TextView tv_shop_classify_info;
    @BindView(R.id.select_shop_classify_list_info)
    LinearLayout select_shop_classify_list_info;
    @BindView(R.id.tv_shop_trade_info)
    TextView tv_shop_trade_info;
    @BindView(R.id.select_trade_list_info)
    LinearLayout mSelectTradeListInfo;
    @BindView(R.id.et_add_shop_phone)
    EditText et_add_shop_phone;
    @BindView(R.id.et_add_shop_address)
    EditText et_add_shop_address;
    @BindView(R.id.ll_get_location)
    LinearLayout mLlGetLocation;
    @BindView(R.id.tv_add_shop_latitude)
    TextView tv_add_shop_latitude;
    @BindView(R.id.tv_add_shop_longitude)
    TextView tv_add_shop_longitude;
    @BindView(R.id.btn_add_shop_submit)
    Button btnAddShopSubmit;
    @BindView(R.id.tv_add_shop_address_picker)
    TextView tvAddShopAddressPicker;
    @BindView(R.id.ll_add_shop_address)
    ChildClickableLinearLayout llAddShopAddress;
    @BindView(R.id.ll_add_shop_phone)
    LinearLayout llAddShopPhone;
    @BindView(R.id.iv_shop_classify)
    ImageView ivShopClassify;
    @BindView(R.id.et_add_shop_legal_person)
    EditText etAddShopLegalPerson;
    @BindView(R.id.ll_add_shop_legal_person)
    LinearLayout llAddShopLegalPerson;
    @BindView(R.id.ll_add_shop_area_select)
    LinearLayout llAreaSelect;
    @BindView(R.id.et_add_shop_merchant_account)
    EditText etMerchantAccount;
    @BindView(R.id.et_add_shop_merchant_pwd)
    EditText etMerchantPwd;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.iv_add_shop_merchant_account)
    ImageView ivMerchantAccount;
    @BindView(R.id.iv_zi_zhi_business_license)
    ImageView ivZiZhiBusinessLicense;
    @BindView(R.id.iv_zi_zhi_business_license_y)
    ImageView ivZiZhiBusinessLicenseY;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.ll_suc_info)
    LinearLayout ll_suc_info;
    @BindView(R.id.tv_suc_shop_name)
    TextView tv_suc_shop_name;
    @BindView(R.id.tv_suc_account_name)
    TextView tv_suc_account_name;
    @BindView(R.id.tv_suc_pass)
    TextView tv_suc_pass;
    @BindView(R.id.btn_suc)
    Button btn_suc;
    @BindView(R.id.btn_fail)
    Button btn_fail;

    private String username, password;
    /**
     * Defaults to add mode when the intent carries no isAddShop extra.
     */
    private boolean isAddShop = true;
    /**
     * Used only in edit mode, where it comes from the intent. It stays empty when adding.
     */
    private String shopId = "";
    /**
     * typeId and areaId start empty. submit refuses to send while typeId is empty, but it does not
     * check areaId.
     */
    private String typeId = "";
    private String areaId = "";
    /**
     * Filled by the MARK_TYPES reply, and read by the picker dialog by position.
     */
    private final List<ShopClassifyResponse.ShopClassify> classifies = new ArrayList<>();

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case MARK_TYPES:
                    ShopClassifyResponse types = new Gson().fromJson(jsonObj.toString(), ShopClassifyResponse.class);
                    // Cleared before refilling, and left empty when the reply has no data or
                    // datas.
                    classifies.clear();
                    if (types.data != null && types.data.datas != null) {
                        classifies.addAll(types.data.datas);
                    }
                    break;
                case MARK_INFO:
                    ShopBasicInfoResponse info = new Gson().fromJson(jsonObj.toString(), ShopBasicInfoResponse.class);
                    // Fills the form before the review buttons are decided. fillShopInfo returns
                    // early when data is null, and then both buttons stay hidden.
                    fillShopInfo(info);
                    // The shop list's second kind ("is_delete" "2") are the shops waiting for review.
                    boolean waiting = info.data != null && "2".equals(info.data.is_delete);
                    btn_suc.setVisibility(waiting ? View.VISIBLE : View.GONE);
                    btn_fail.setVisibility(waiting ? View.VISIBLE : View.GONE);
                    break;
                case MARK_ADD:
                    // Swaps the form for the success panel, which shows the name, account and
                    // password read back from the fields that were sent.
                    ll_root.setVisibility(View.GONE);
                    ll_suc_info.setVisibility(View.VISIBLE);
                    tv_suc_shop_name.setText(et_add_shop_name.getText().toString().trim());
                    tv_suc_account_name.setText(etMerchantAccount.getText().toString().trim());
                    tv_suc_pass.setText(etMerchantPwd.getText().toString().trim());
                    break;
                case MARK_SAVE:
                    UIUtils.showToastSafe("保存成功！");
                    // Saving and reviewing both close the screen after the toast, so the caller
                    // sees the result on return.
                    finish();
                    break;
                case MARK_AUDIT:
                    UIUtils.showToastSafe("审核成功！");
                    finish();
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Any failed reply, whatever its tag, is handed to processingAccountFreeze with the
            // reply body.
            ActivityUtils.processingAccountFreeze(AddTongchengShopActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // Opens the login screen and leaves this one open under it.
            startActivity(new Intent(AddTongchengShopActivity.this, LoginActivity.class));
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    @Override
    protected void initData() {
        // Login fields come from getSharedPrefs, and are empty text when nothing is stored.
        SharedPreferences prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        isAddShop = getIntent().getBooleanExtra("isAddShop", true);
        if (!isAddShop) {
            // The shop id is read only when editing, so in add mode it stays empty.
            shopId = getIntent().getStringExtra("shopId");
        }
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_tongcheng_shop);
        ButterKnife.bind(this);
        mToolbar.setTitleText(isAddShop ? "添加店铺" : "编辑店铺");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
            }
        });
        // Start with the success panel and both review buttons hidden. The MARK_INFO reply is what
        // may show the review buttons.
        ll_suc_info.setVisibility(View.GONE);
        btn_suc.setVisibility(View.GONE);
        btn_fail.setVisibility(View.GONE);
        // The merchant account is made with the shop; an existing shop keeps its own.
        llMerchant.setVisibility(isAddShop ? View.VISIBLE : View.GONE);
        // The classify list loads in both modes. The picker works only after this reply has filled
        // classifies.
        HashMap<String, String> params = NormalRequest.NormalPageRequest(username, password, HttpUrl.get_tc_shop_type, "1", "1000");
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.get_tc_shop_type, callBack, MARK_TYPES, this);
        // The shop is loaded only in edit mode, and its reply fills the form.
        if (!isAddShop) {
            HashMap<String, String> info = NormalShopIDRequest.NormalShopIDRequest(username, password, HttpUrl.get_tc_shop_info, shopId);
            OkhttpUtils.getInstance().excuteOnUiThread(10, info, HttpUrl.get_tc_shop_info, callBack, MARK_INFO, this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_shop_submit:
                submit();
                break;
            case R.id.iv_add_shop_merchant_account:
                UIUtils.showToastSafe("商户账号用于商户登录商家后台及商家App的唯一凭证", 1);
                break;
            // Both rows open the same picker, because one classify sets the type and the area
            // together.
            case R.id.select_shop_classify_list_info:
            case R.id.select_trade_list_info:
                showClassifyDialog();
                break;
            case R.id.tv_classify_manager:
                startActivity(new Intent(this, TongchengShopClassifyActivity.class));
                break;
            case R.id.ll_get_location:
                Intent intent = new Intent(this, MarkShopLocationActivity.class);
                // Sends the coordinates currently shown, or 0 when that text is empty or not a
                // number.
                intent.putExtra("mLatitude", parse(tv_add_shop_latitude.getText().toString()));
                intent.putExtra("mLongitude", parse(tv_add_shop_longitude.getText().toString()));
                intent.putExtra("isAddShop", isAddShop);
                startActivityForResult(intent, REQUEST_PICK_LOCATION);
                break;
            case R.id.btn_suc:
                audit("1");
                break;
            case R.id.btn_fail:
                audit("0");
                break;
            case R.id.btn_suc_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or no data leaves the coordinates unchanged.
        if (requestCode == REQUEST_PICK_LOCATION && resultCode == RESULT_OK && data != null) {
            // The pattern gives six decimals with no forced integer digit. For example, 28.2
            // becomes "28.200000" and 112.98765432 becomes "112.987654".
            DecimalFormat df = new DecimalFormat("#.000000");
            tv_add_shop_latitude.setText(df.format(data.getDoubleExtra("latitude", 0)));
            tv_add_shop_longitude.setText(df.format(data.getDoubleExtra("longitude", 0)));
        }
    }

    /**
     * Turns text that is not a number, such as an empty field, into 0 instead of throwing.
     */
    private static double parse(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showClassifyDialog() {
        // The list is empty if the classify reply hasn't arrived yet or brought nothing.
        if (classifies.isEmpty()) {
            UIUtils.showToastSafe("请先添加店铺分类");
            return;
        }
        // Names are built in the same order as classifies, so the tapped index picks the matching
        // classify.
        String[] names = new String[classifies.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = classifies.get(i).name;
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ShopClassifyResponse.ShopClassify classify = classifies.get(which);
                // Picking a classify sets both ids and both labels, replacing whatever the shop
                // was loaded with.
                typeId = classify.id;
                areaId = classify.area_id;
                tv_shop_classify_info.setText(classify.name);
                tv_shop_trade_info.setText(classify.area_name);
            }
        }).show();
    }

    private void fillShopInfo(ShopBasicInfoResponse response) {
        if (response.data == null) {
            return;
        }
        ShopBasicInfoResponse.ShopBasicInfo info = response.data;
        et_add_shop_name.setText(info.shopname);
        // Keeps the loaded shop's type and area ids, so an edit sent without a new pick keeps
        // them.
        typeId = info.type_id;
        areaId = info.area_id;
        tv_shop_classify_info.setText(info.type_name);
        tv_shop_trade_info.setText(info.area_name);
        et_add_shop_phone.setText(info.orderphone);
        et_add_shop_address.setText(info.shopaddress);
        etAddShopLegalPerson.setText(info.legal_person);
        // coordinate_x goes to the latitude field and coordinate_y to the longitude field.
        tv_add_shop_latitude.setText(info.coordinate_x);
        tv_add_shop_longitude.setText(info.coordinate_y);
    }

    private void submit() {
        String name = et_add_shop_name.getText().toString().trim();
        String phone = et_add_shop_phone.getText().toString().trim();
        String address = et_add_shop_address.getText().toString().trim();
        String legalPerson = etAddShopLegalPerson.getText().toString().trim();
        String lat = tv_add_shop_latitude.getText().toString().trim();
        String lng = tv_add_shop_longitude.getText().toString().trim();
        // Checks run in order and stop at the first empty field with a toast. Legal person and
        // coordinates are sent even when empty.
        if (TextUtils.isEmpty(name)) {
            UIUtils.showToastSafe("请填写店铺名称！");
            return;
        }
        if (TextUtils.isEmpty(typeId)) {
            UIUtils.showToastSafe("请选择店铺分类！");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            UIUtils.showToastSafe("请填写联系电话！");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            UIUtils.showToastSafe("请填写店铺地址！");
            return;
        }
        // Only adding needs the merchant account and password, whose fields are shown only in this
        // mode.
        if (isAddShop) {
            String account = etMerchantAccount.getText().toString().trim();
            String pass = etMerchantPwd.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                UIUtils.showToastSafe("请填写商户账号！");
                return;
            }
            if (TextUtils.isEmpty(pass)) {
                UIUtils.showToastSafe("请填写商户密码！");
                return;
            }
            // Add sends area and type ids, the form, the coordinates and the new account. Its
            // reply goes to MARK_ADD.
            HashMap<String, String> params = SaveShopBasicInfoRequest.AddTcShopRequest(username, password, HttpUrl.add_tc_shop, areaId, typeId, name, legalPerson, phone, address, lat, lng, account, pass);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.add_tc_shop, callBack, MARK_ADD, this);
        } else {
            // Edit sends the shop id with the form, plus empty text in the slots this form doesn't
            // fill. Its reply goes to MARK_SAVE.
            HashMap<String, String> params = SaveShopBasicInfoRequest.SaveTcShopBasicInfoRequest(username, password, HttpUrl.edit_tc_shop, shopId, name, phone, "", typeId, lat, lng, "", address, "", "", legalPerson);
            OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.edit_tc_shop, callBack, MARK_SAVE, this);
        }
    }

    /** status "1" passes the shop, "0" refuses it. */
    private void audit(String status) {
        // The review uses the shopId from the intent, so it only applies in edit mode, where its
        // buttons can appear.
        HashMap<String, String> params = SaveShopBasicInfoRequest.ReviewTcShopRequest(username, password, HttpUrl.audit_tc_shop, shopId, status, "");
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.audit_tc_shop, callBack, MARK_AUDIT, this);
    }
}
