/*
 * Form screen that either creates a shop or edits an existing shop's basic information, chosen by
 * the isAddShop intent extra. In create mode it asks for location permission and fills latitude
 * and longitude from a single Tencent location fix. For role types 0 and 3 it also loads the area
 * list. On submit it first checks the merchant account with the server, then passes an AddShopBean
 * to ZizhiSeeActivity. In edit mode it loads the shop's basic info into the fields and posts
 * changes back, finishing on success. Every network call goes through OkhttpUtils with the shared
 * requestCallback, which switches on the MARK_* code sent with each request, and the map picker
 * returns coordinates through onActivityResult.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.CheckBean;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.ShopAreaBean;
import com.velnora.lewaimai.shop.bean.VerifyShopAccountRequest;
import com.velnora.lewaimai.shop.bean.shop.AddShopBean;
import com.velnora.lewaimai.shop.bean.shop.AddShopResponse;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.SaveShopBasicInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.ShopBasicInfoResponse;
import com.velnora.lewaimai.shop.function.adapter.CheckSelectAdapter;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.TextChangeCheckUtil;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.MarkShopLocationActivity;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.ChildClickableLinearLayout;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Implements AMapLocationListener so that startAmapLocation can register this activity to receive
 * AMap fixes in onLocationChanged.
 */
public class AddShopActivity extends BaseActivity implements AMapLocationListener {

    /**
     * Request marks passed with each OkhttpUtils call and handed back to requestCallback, whose
     * switch picks the parsing branch by them, so they must stay distinct from each other.
     */
    private static final int MARK_AREA_LIST = 0;
    /**
     * Activity request code for MarkShopLocationActivity; onActivityResult reads coordinates only
     * when this code comes back together with RESULT_OK.
     */
    private static final int REQUEST_PICK_LOCATION = 2;
    private static final int MARK_ADD_SHOP = 3;
    private static final int MARK_SHOP_BASIC_INFO = 4;
    private static final int MARK_SAVE_BASIC_INFO = 5;
    private static final int MARK_VERIFY_ACCOUNT = 6;
    /**
     * Static, so the value is shared by every instance of this activity; it is assigned only in
     * edit mode, from the shopId extra, and is used by loadShopInfo and the save request.
     */
    private static String shopId;
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.et_add_shop_name)
    EditText et_add_shop_name;
    @BindView(R.id.et_add_shop_tag)
    EditText et_add_shop_tag;
    @BindView(R.id.tv_shop_classify_info)
    TextView tv_shop_classify_info;
    @BindView(R.id.tv_shop_trade_info)
    TextView tv_shop_trade_info;
    @BindView(R.id.et_add_shop_legal_person)
    EditText etAddShopLegalPerson;
    @BindView(R.id.ll_add_shop_legal_person)
    LinearLayout llAddShopLegalPerson;
    @BindView(R.id.ll_add_shop_legal_person_dec)
    LinearLayout llAddShopLegalPersonDec;
    @BindView(R.id.select_shop_classify_list_info)
    LinearLayout select_shop_classify_list_info;
    @BindView(R.id.select_trade_list_info)
    LinearLayout mSelectTradeListInfo;
    @BindView(R.id.et_add_shop_phone)
    EditText et_add_shop_phone;
    @BindView(R.id.ll_add_shop_phone)
    LinearLayout llAddShopPhone;
    @BindView(R.id.ll_add_shop_phone_dec)
    LinearLayout llAddShopPhoneDec;
    @BindView(R.id.et_add_shop_address)
    EditText et_add_shop_address;
    @BindView(R.id.tv_add_shop_longitude)
    TextView tv_add_shop_longitude;
    @BindView(R.id.tv_add_shop_latitude)
    TextView tv_add_shop_latitude;
    @BindView(R.id.btn_add_shop_submit)
    Button btnAddShopSubmit;
    @BindView(R.id.iv_shop_classify)
    ImageView ivShopClassify;
    @BindView(R.id.ll_get_location)
    LinearLayout mLlGetLocation;

    @BindView(R.id.tv_add_shop_address_picker)
    TextView tvAddShopAddressPicker;

    @BindView(R.id.et_add_shop_merchant_account)
    EditText etMerchantAccount;
    @BindView(R.id.et_add_shop_merchant_pwd)
    EditText etMerchantPwd;
    @BindView(R.id.iv_add_shop_merchant_account)
    ImageView ivMerchantAccount;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.ll_add_shop_area_select)
    LinearLayout llAreaSelect;
    @BindView(R.id.ll_add_shop_address)
    ChildClickableLinearLayout llAddShopAddress;
    private View layoutView;
    private String username;
    private String password;
    private String shopAddress;
    private String shopDes;
    private String orderPrefix;
    private String legalPerson;
    private String orderPhone;
    /**
     * coordinateX holds the latitude text and coordinateY the longitude text, as read from the
     * form or from the loaded shop; the edit-mode picker parses them back into doubles.
     */
    private String coordinateX;
    private String coordinateY;
    private String shopName;
    /**
     * True for create mode and false for edit mode; the intent default is false, so a missing
     * extra opens the screen in edit mode.
     */
    private Boolean isAddShop;
    private SharedPreferences prefs;
    /**
     * Preference strings; when both equal "false" in edit mode, the tag field is made
     * non-editable.
     */
    String isShopUpdateInfo;
    String isShopCreate;
    /**
     * Current coordinates, set by a location fix, by the map picker or from the loaded shop; they
     * start at 0.0 and are sent to the picker as its starting point.
     */
    private double latitude;
    private double longitude;

    private AMapLocationClientOption locationOption;
    private AMapLocationClient locationClient = null;
    /**
     * Stays empty unless a create-mode submit by role type 0 or 3 finds the chosen area name in
     * areaList.
     */
    private String areaId = "";
    private String areaName = "";
    /**
     * One-based index into tradeTypes kept as a string, for example the third entry gives "3".
     */
    private String categoryId = "";
    /**
     * Only filled from the loaded basic info and sent back unchanged in the save request.
     */
    private String qq;
    private String tag;
    /**
     * Order defines the category ids: position i maps to id i+1 on submit and back again in
     * fillShopInfo.
     */
    private String[] tradeTypes;
    /**
     * Areas returned by the server; filled by the MARK_AREA_LIST response and searched by name on
     * submit.
     */
    private ArrayList<ShopAreaBean.DataBean> areaList;
    private Dialog bottomDialog;
    private ListView dialogListView;
    private CheckSelectAdapter selectAdapter;
    /**
     * Text of the last item clicked in the selection dialog; it is copied into the form only when
     * tv_confirm is tapped.
     */
    private String selectedArea;
    private String selectedTrade;
    /**
     * Read by the button in showGoShopManagerDialog as the shopid extra.
     */
    private String resultShopId;//添加门店后返回的id
    private String shopAccount;
    private String shopPassword;
    private String roleType;

    /**
     * Lists behind the selection dialog; they are passed to CheckSelectAdapter, and item clicks
     * change their checked flags before notifyDataSetChanged redraws them.
     */
    List<CheckBean> tradeList = new ArrayList<>();
    List<CheckBean> areaCheckList = new ArrayList<>();
    /**
     * Set in onClick just before showSelectDialog; it decides the dialog title, the list shown and
     * which text view tv_confirm fills.
     */
    private Boolean isSelectingArea;//选着的是所属分区还是经营类型
    /**
     * Scratch reference reused while building both check lists.
     */
    CheckBean tempCheckBean;


    /**
     * Reads the login credentials and role type from preferences and the mode from the intent;
     * initView depends on isAddShop and roleType being set here. In create mode, location starts
     * at once when permission is already held.
     */
    @Override
    public void initData() {
        prefs = BaseApplication.getPreferences();
        // Fallback order phone, used when the loaded shop has none.
        shopPhone = getIntent().getStringExtra("shopPhone");
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
        isAddShop = getIntent().getBooleanExtra("isAddShop", false);
        isShopUpdateInfo = prefs.getString("is_shop_update_info", "");
        isShopCreate= prefs.getString("is_shop_create", "");
        if (!isAddShop) {
            shopId = getIntent().getStringExtra("shopId");
        } else {
            // Both location permissions must already be granted to locate at once. Otherwise the tips
            // dialog is shown and onRequestPermissionsResult (request code 2000) starts location
            // once they are granted.
            if((ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                &&(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)){
                startTencentLocation();
            }else{
                showLocationPermissionTips();
                // Storage is requested together with location, but the result handler re-checks
                // only the two location permissions.
                ActivityCompat.requestPermissions(AddShopActivity.this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2000);
            }
        }
        tradeTypes = new String[]{"中式快餐", "便利店", "饮品", "水果", "甜品", "零食", "蛋糕面包", "生活服务", "西式快餐", "粉面小吃", "夜宵", "日韩料理", "火锅", "自助餐", "烧烤", "海鲜", "咖啡", "下午茶"};
        // Builds the unchecked trade entries in the same order as tradeTypes, so a list position
        // equals the array index.
        for (int i = 0; i < tradeTypes.length; i++) {
            tempCheckBean = new CheckBean();
            tempCheckBean.setText(tradeTypes[i]);
            tempCheckBean.setChecked(false);
            tradeList.add(tempCheckBean);
        }
        // Created before the asynchronous load so that the MARK_AREA_LIST response has a list to
        // fill.
        areaList = new ArrayList<>();
        // Only role types 0 and 3 choose an area, and the list is fetched only when creating a
        // shop.
        if("0".equals(roleType)||"3".equals(roleType)){
            if(isAddShop){
                loadAreaList(MARK_AREA_LIST);
            }
        }
    }

    /**
     * Inflates and binds the layout, then sets fields and visibility by mode. The submit button
     * starts unclickable and is toggled by the text-change callback registered below.
     */
    @Override
    public void initView() {
        layoutView = View.inflate(this, R.layout.activity_add_shop, null);
        setContentView(layoutView);
        ButterKnife.bind(this);
        mToolbar.setTitleText("基本信息");
        // Hidden by default and shown again below only for role types 0 and 3.
        llAreaSelect.setVisibility(View.GONE);
        if (isAddShop) {
            et_add_shop_tag.setFocusable(true);
            et_add_shop_tag.setFocusableInTouchMode(true);
            et_add_shop_tag.requestFocus();
            ivShopClassify.setVisibility(View.VISIBLE);
            llMerchant.setVisibility(View.VISIBLE);
        } else {
            // Edit mode relabels the button as save, hides the phone and merchant rows, and makes
            // the area row unclickable.
            btnAddShopSubmit.setText("保存");
            llAddShopPhone.setVisibility(View.GONE);
            llAddShopPhoneDec.setVisibility(View.GONE);
            select_shop_classify_list_info.setClickable(false);
            ivShopClassify.setVisibility(View.INVISIBLE);
            tv_shop_classify_info.setHint("");
            llMerchant.setVisibility(View.GONE);
        }
        if("0".equals(roleType)||"3".equals(roleType)){
            llAreaSelect.setVisibility(View.VISIBLE);
        }
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onMenuClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        // Stays unclickable until the change callback below reports content.
        btnAddShopSubmit.setClickable(false);
        if (!isAddShop) {
            // Loads asynchronously; fillShopInfo fills the fields once MARK_SHOP_BASIC_INFO
            // returns.
            loadShopInfo(MARK_SHOP_BASIC_INFO);
            // Locks the tag field when both preference flags are "false".
            if("false".equals(isShopUpdateInfo)&&"false".equals(isShopCreate)){
                et_add_shop_tag.setFocusable(false);
                et_add_shop_tag.setCursorVisible(false);
                et_add_shop_tag.setFocusableInTouchMode(false);
            }
        }
        /*
        加到监听
         */
        TextChangeCheckUtil.TextChangeListener listener = new TextChangeCheckUtil.TextChangeListener(btnAddShopSubmit);
        // The watched views differ by mode: the area view is watched only when roles 0 or 3 create
        // a shop, the merchant account and password only in create mode, and edit mode leaves out
        // the hidden phone field.
        if (isAddShop) {
            if("0".equals(roleType)||"3".equals(roleType)){
                listener.addTextViewAndEditText(et_add_shop_name, tv_shop_trade_info,tv_shop_classify_info, etAddShopLegalPerson, et_add_shop_address, et_add_shop_phone, tv_add_shop_latitude, tv_add_shop_longitude,etMerchantAccount,etMerchantPwd);
            }else {
                listener.addTextViewAndEditText(et_add_shop_name, tv_shop_trade_info, etAddShopLegalPerson, et_add_shop_address, et_add_shop_phone, tv_add_shop_latitude, tv_add_shop_longitude,etMerchantAccount,etMerchantPwd);
            }
        } else {
            listener.addTextViewAndEditText(et_add_shop_name, tv_shop_trade_info, et_add_shop_address, tv_add_shop_latitude, tv_add_shop_longitude,etAddShopLegalPerson);
        }
        // Registered through a static setter; the callback sets both the button's clickability and
        // its background to match the reported state.
        TextChangeCheckUtil.setChangeListener(new TextChangeCheckUtil.ITextChangeListener() {
            @Override
            public void textChange(boolean isHasContent) {
                btnAddShopSubmit.setClickable(isHasContent);
                if (isHasContent) {
                    btnAddShopSubmit.setBackgroundResource(R.drawable.button_succeed_select);
                } else {
                    btnAddShopSubmit.setBackgroundResource(R.drawable.button_gray);
                }

            }
        });
        llAddShopAddress.setChildClickable(true);
    }

    /*
            获取经纬度
             */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Null data returns early, before the request code is checked.
        super.onActivityResult(requestCode, resultCode, data);
        if(data==null){
            return;
        }
        if (resultCode == RESULT_OK && requestCode == REQUEST_PICK_LOCATION) {
            // Coordinates default to 0 when the extras are absent.
            latitude = data.getDoubleExtra("latitude", 0);
            longitude = data.getDoubleExtra("longitude", 0);
            // Pattern "#.000000" always prints six decimals, for example 22.5 is shown as
            // 22.500000.
            DecimalFormat df = new DecimalFormat("#.000000");
            tv_add_shop_latitude.setText(df.format(latitude));
            tv_add_shop_longitude.setText(df.format(longitude));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        dismissTipsDialog();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            UIUtils.showToastSafe("请打开定位权限");
        } else {
            startTencentLocation();
        }
    }



    /**
     * Also receives taps on tv_exit and tv_confirm, because showSelectDialog sets this activity as
     * their click listener.
     */
    @OnClick({R.id.btn_add_shop_submit, R.id.iv_add_shop_merchant_account, R.id.ll_get_location, R.id.select_shop_classify_list_info, R.id.select_trade_list_info})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_shop_submit: {
                submitShopInfo();
                break;
            }
            case R.id.iv_add_shop_merchant_account: {
                UIUtils.showToastSafe( "商户账号用于商户登录商家后台及商家App的唯一凭证",1);
                break;
            }
            case R.id.ll_get_location:

                    // In create mode the picker starts from the current latitude and longitude,
                    // which are 0.0 when no fix has arrived yet.
                    if (isAddShop) {
                        Intent intent = new Intent(this, MarkShopLocationActivity.class);
                        intent.putExtra("mLatitude", latitude);
                        intent.putExtra("mLongitude", longitude);
                        intent.putExtra("isAddShop", isAddShop);
                        startActivityForResult(intent, REQUEST_PICK_LOCATION);

                    } else {
                        Intent intent = new Intent(this, MarkShopLocationActivity.class);
                        // The stored coordinates of the loaded shop replace the current values
                        // before the picker opens.
                        if (!(TextUtils.isEmpty(coordinateX) && TextUtils.isEmpty(coordinateY))) {
                            latitude = Double.parseDouble(coordinateX);
                            longitude = Double.parseDouble(coordinateY);
                        }
                        intent.putExtra("mLatitude", latitude);
                        intent.putExtra("mLongitude", longitude);
                        intent.putExtra("isAddShop", isAddShop);
                        startActivityForResult(intent, REQUEST_PICK_LOCATION);
                    }
                break;
            case R.id.select_shop_classify_list_info:
                if (isAddShop) {
                    // The area dialog opens only in create mode, and only after a non-empty area
                    // list has loaded.
                    if (areaList != null && areaList.size() > 0) {
                        isSelectingArea = true;
                        showSelectDialog();
                    }
                }
                break;
            case R.id.select_trade_list_info:
                isSelectingArea = false;
                showSelectDialog();
                break;
            case R.id.tv_exit:
                bottomDialog.cancel();
                break;
            // Writes the selection into the matching text view, which in turn updates the watched
            // fields that control the submit button.
            case R.id.tv_confirm:
                bottomDialog.cancel();
                if (isSelectingArea) {
                    tv_shop_classify_info.setText(selectedArea);
                } else {
                    tv_shop_trade_info.setText(selectedTrade);
                }
                break;
        }
    }


    /**
     * Validates the fields in a fixed order and stops at the first failure with a toast. Edit mode
     * posts the save request directly. Create mode fills addShopBean and first verifies the
     * merchant account, and the next screen opens only when that request succeeds.
     */
    private void submitShopInfo() {
        // An empty tag is sent as "0".
        if(TextUtils.isEmpty(et_add_shop_tag.getText().toString().trim())){
            tag = "0";
        }else {
            tag = et_add_shop_tag.getText().toString().trim();
        }
        if(TextUtils.isEmpty(et_add_shop_name.getText().toString().trim())){
            UIUtils.showToastSafe("请填写店铺名称！");
            return;
        }else {
            shopName = et_add_shop_name.getText().toString().trim();
        }
        if("0".equals(roleType)||"3".equals(roleType)){//开启分区选择控件
            if(isAddShop) {
                if(TextUtils.isEmpty(tv_shop_classify_info.getText().toString().trim())){
                    UIUtils.showToastSafe("请选择所属分区！");
                    return;
                }else {
                    // Linear search by display name; when names repeat the last match wins, and
                    // when none matches areaId keeps its previous value.
                    for (int i = 0; i < areaList.size(); i++) {
                        if (TextUtils.equals(tv_shop_classify_info.getText().toString().trim(), areaList.get(i).area_name)) {
                            areaId = areaList.get(i).id;
                        }
                    }
                }
            }
            else {
                areaId = "";
            }
        }else {
            areaId = "";
        }
        if(TextUtils.isEmpty(tv_shop_trade_info.getText().toString().trim())){
            UIUtils.showToastSafe("请选择行业类型！");
            return;
        }else {
            //选择了一个行业类型
            for (int i = 0; i < tradeTypes.length; i++) {
                if (TextUtils.equals(tv_shop_trade_info.getText().toString().trim(), tradeTypes[i])) {
                    categoryId = (i + 1) + "";
                }
            }
        }
            // The phone is required and checked with StringUtils.isMobile only in create mode;
            // edit mode sends the value filled from the loaded data.
            orderPhone = et_add_shop_phone.getText().toString().trim();
            if (isAddShop) {
                if (TextUtils.isEmpty(orderPhone)) {
                    UIUtils.showToastSafe("手机号码不能为空！");
                    return;
                }else {
                    if(!StringUtils.isMobile(orderPhone)){//手机号码格式错误
                        UIUtils.showToastSafe("手机号码格式错误！");
                        return;
                    }
                }
            }

            if(TextUtils.isEmpty(etAddShopLegalPerson.getText().toString().trim())){
                UIUtils.showToastSafe("请填写店铺法人名称！");
                return;
            }else {
                legalPerson = etAddShopLegalPerson.getText().toString().trim();
            }

            shopAddress = et_add_shop_address.getText().toString().trim();
            // Both coordinates must be present; they come only from a location fix, the map picker
            // or the loaded shop.
            if (TextUtils.isEmpty(tv_add_shop_latitude.getText().toString().trim()) || TextUtils.isEmpty(tv_add_shop_longitude.getText().toString().trim())) {
                UIUtils.showToastSafe("自动定位失败，请点击按钮手动标记！");
                return;
            }
            coordinateX = tv_add_shop_latitude.getText().toString().trim();
            coordinateY = tv_add_shop_longitude.getText().toString().trim();
            // Account and password are required only in create mode; in edit mode they are read
            // but the save request does not include them.
            if(isAddShop && TextUtils.isEmpty(etMerchantAccount.getText().toString().trim())){
                UIUtils.showToastSafe("请输入商户账号！");
                return;
            } else {
                shopAccount= etMerchantAccount.getText().toString().trim();
            }
            if(isAddShop && TextUtils.isEmpty(etMerchantPwd.getText().toString().trim())){
                UIUtils.showToastSafe("请输入商户密码！");
                return;
            } else {
                shopPassword= etMerchantPwd.getText().toString().trim();
            }
            if (!isAddShop) {
                // qq, orderPrefix and shopDes are sent back exactly as loaded, because this form
                // does not edit them.
                HashMap<String, String> map = SaveShopBasicInfoRequest.SaveShopBasicInfoRequest(username, password, HttpUrl.saveshopbasicinfoUrl, shopId, shopName, orderPhone, qq, categoryId, coordinateX, coordinateY, orderPrefix, shopAddress, shopDes,tag,legalPerson);
                OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.saveshopbasicinfoUrl, requestCallback, MARK_SAVE_BASIC_INFO, this);
            }else  {
                // Built now but sent on only after account verification succeeds, when it is
                // handed to ZizhiSeeActivity as a Parcelable.
                addShopBean=new AddShopBean();
                addShopBean.setShopname(shopName);
                addShopBean.setTag(tag);
                addShopBean.setCategory_id(categoryId);
                addShopBean.setArea_id(areaId);
                addShopBean.setCoordinate_x(coordinateX);
                addShopBean.setCoordinate_y(coordinateY);
                addShopBean.setShopaddress(shopAddress);
                addShopBean.setOrderphone(orderPhone);
                addShopBean.setLegalPerson(legalPerson);
                addShopBean.setShop_account(shopAccount);
                addShopBean.setPassword(shopPassword);
                verifyShopAccount(MARK_VERIFY_ACCOUNT);
            }
    }


    /**
     * Set in submitShopInfo and read by the MARK_VERIFY_ACCOUNT branch, so it must be filled
     * before verifyShopAccount runs.
     */
    AddShopBean addShopBean;
    String shopPhone;

    /**
     * Sends the logged-in user's credentials together with the proposed merchant account; a
     * success response continues the create flow in requestCallback, and a failure reaches
     * requestFailed.
     */
    private void verifyShopAccount(int mark) {
        String userNameStr=username;
        String passwordStr=password;
        String url= HttpUrl.verifyShopAccountExist;
        HashMap<String, String> map = VerifyShopAccountRequest.VerifyShopAccountRequest(userNameStr, passwordStr, url, shopAccount);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, requestCallback, mark, this);
    }

    /**
     * Requests only the "basic" section of the shop's info for shopId.
     */
    private void loadShopInfo(int mark) {
        HashMap<String, String> map = GetShopInfoRequest.GetShopInfoRequest(username, password, HttpUrl.getshopinfoUrl, shopId, "basic");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getshopinfoUrl, requestCallback, mark, this);
    }
    //获取区域列表
    private void loadAreaList(int mark) {
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.getAreaUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getAreaUrl, requestCallback, mark, this);
    }


    /**
     * Starts high-accuracy AMap location with this activity as the listener; onLocationChanged
     * stops the client after the first good fix.
     */
    private void startAmapLocation() {
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
        }
        //初始化AMapLocationClientOption对象
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位回调监听
        locationClient.setLocationListener(this);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (null != aMapLocation) {
            // Error code 0 marks a successful fix; other codes are only logged and the client
            // keeps running.
            if (aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
                DecimalFormat df = new DecimalFormat("#.000000");
                tv_add_shop_latitude.setText(df.format(latitude));
                tv_add_shop_longitude.setText(df.format(longitude));
                // Stopped after one good fix so that later updates do not overwrite coordinates
                // the user picked by hand.
                locationClient.stopLocation();
            } else {
                Log.e("AmapError", "定位失败");
            }
        }
    }

    /**
     * Builds a modal dialog that cannot be closed by touching outside and dims the screen behind
     * it at 0.3. Its button opens ShopManagerActivity with resultShopId and finishes this screen.
     */
    public void showGoShopManagerDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.alpha = 1f;             //可任意设置
        lp.dimAmount = 0.3f;          //可任意设置
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        Window window = dialog.getWindow();
        // The content layout is set on the dialog's window after show(), and the button is looked
        // up from that same window.
        window.setContentView(R.layout.dialog_go_shopmanager);
        Button btGoShopManager = (Button) window.findViewById(R.id.bt_go_shop_manager);
        btGoShopManager.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddShopActivity.this, ShopManagerActivity.class);
                intent.putExtra("shopid", resultShopId);
                startActivity(intent);
                finish();
            }
        });
    }

    /*
    选择器弹框
     */
    public void showSelectDialog() {
        // Prevents a second dialog from stacking on top of one that is still showing.
        if (bottomDialog != null && bottomDialog.isShowing()) {
            return;
        }
        View inflate = View.inflate(this, R.layout.dialog_select_diliveryman, null);
        dialogListView = (ListView) inflate.findViewById(R.id.lv_diliveryman);
        TextView tvExit = (TextView) inflate.findViewById(R.id.tv_exit);
        // Routes both taps to this activity's onClick, where the tv_exit and tv_confirm cases
        // handle them.
        tvExit.setOnClickListener(this);
        TextView tvConfirm = (TextView) inflate.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        TextView tvDialogName = (TextView) inflate.findViewById(R.id.tv_dialog_name);
        if (isSelectingArea) {
            tvDialogName.setText("选择所属分区");
            selectAdapter = new CheckSelectAdapter(AddShopActivity.this, areaCheckList);
        } else {
            tvDialogName.setText("选择行业类型");
            selectAdapter = new CheckSelectAdapter(AddShopActivity.this, tradeList);
        }
        dialogListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Kept per dialog instance and reset to -1 each time the dialog is built. Both
            // branches below do the same thing: clear every flag, check the clicked item and
            // remember its text.
            int selectedPosition = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!isSelectingArea) {//类型改变
                    for (CheckBean checkBean : tradeList) {
                        checkBean.setChecked(false);
                    }
                    if (selectedPosition == -1) {
                        tradeList.get(position).setChecked(true);
                        selectedTrade = tradeList.get(position).getText();
                        selectedPosition = position;
                    } else {
                        for (CheckBean checkBean : tradeList) {
                            checkBean.setChecked(false);
                        }
                        tradeList.get(position).setChecked(true);
                        selectedTrade = tradeList.get(position).getText();
                        selectedPosition = position;
                    }
                } else {
                    for (CheckBean checkBean : areaCheckList) {
                        checkBean.setChecked(false);
                    }
                    if (selectedPosition == -1) {
                        areaCheckList.get(position).setChecked(true);
                        selectedArea = areaCheckList.get(position).getText();
                        selectedPosition = position;
                    }
                    //选着了一个又选择一个，先全部为false,再全部为ture
                    else {
                        for (CheckBean checkBean : areaCheckList) {
                            checkBean.setChecked(false);
                        }
                        areaCheckList.get(position).setChecked(true);
                        selectedArea = areaCheckList.get(position).getText();
                        selectedPosition = position;
                    }
                }
                selectAdapter.notifyDataSetChanged();
            }
        });
        dialogListView.setAdapter(selectAdapter);

        // The built dialog is kept in bottomDialog so that onClick can cancel it and the guard
        // above can see whether it is showing.
        bottomDialog = DialogUtils.BottonDialog(this, inflate);
        bottomDialog.show();

    }
    /**
     * Shared callback for every request in this screen; successful responses are dispatched by
     * mark, and failure responses are passed to the account-freeze handling.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                // Each area becomes a CheckBean holding the area name as its text and the area id
                // as its num.
                case MARK_AREA_LIST:
                    ShopAreaBean shopAreaBean = new Gson().fromJson(jsonObj.toString(), ShopAreaBean.class);
                    areaList.clear();
                    areaList.addAll(shopAreaBean.data);
                    for (ShopAreaBean.DataBean data : areaList) {
                        tempCheckBean = new CheckBean();
                        tempCheckBean.setText(data.area_name);
                        tempCheckBean.setNum(data.id);
                        tempCheckBean.setChecked(false);
                        areaCheckList.add(tempCheckBean);
                    }
                    break;
                case MARK_ADD_SHOP:
                    // Opens ZizhiSeeActivity with the new shop id, or shows the server's errmsg
                    // when the id is empty.
                    AddShopResponse addShopResponse = new Gson().fromJson(jsonObj.toString(), AddShopResponse.class);
                    resultShopId = addShopResponse.data.shop_id;
                    if (!TextUtils.isEmpty(resultShopId)) {
                        Intent intent = new Intent(AddShopActivity.this, ZizhiSeeActivity.class);
                        intent.putExtra("shopId", resultShopId);
                        intent.putExtra("isAddShop", isAddShop);
                        startActivity(intent);

                    } else {
                        UIUtils.showToastSafe(addShopResponse.errmsg);
                    }
                    break;
                case MARK_SHOP_BASIC_INFO:
                    ShopBasicInfoResponse basicInfo = new Gson().fromJson(jsonObj.toString(), ShopBasicInfoResponse.class);
                    tag = basicInfo.data.tag;
                    shopName = basicInfo.data.shopname;
                    areaName = basicInfo.data.area_name;
                    qq = basicInfo.data.QQ;
                    coordinateX = basicInfo.data.coordinate_x;
                    coordinateY = basicInfo.data.coordinate_y;
                    categoryId = basicInfo.data.category_id;
                    // Falls back to the shopPhone extra when the server returns no order phone.
                    orderPhone = StringUtils.isEmpty(basicInfo.data.orderphone) ? shopPhone : basicInfo.data.orderphone;
                    shopAddress = basicInfo.data.shopaddress;
                    shopDes = basicInfo.data.shopdes;
                    orderPrefix = basicInfo.data.order_prefix;
                    legalPerson = basicInfo.data.legal_person;

                    // Runs after every field above is set, because fillShopInfo reads these fields
                    // to fill the views.
                    fillShopInfo();
                    break;
                case MARK_SAVE_BASIC_INFO:
                    UIUtils.showToastSafe("店铺基本信息修改成功！");
                    finish();
                    break;
                case MARK_VERIFY_ACCOUNT:
                    // Verification passed: the prepared bean and the mode go to ZizhiSeeActivity
                    // for the next step.
                    Intent intent = new Intent(AddShopActivity.this, ZizhiSeeActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("addShopBean", addShopBean);
                    intent.putExtras(bundle);
                    intent.putExtra("isAddShop", isAddShop);
                    startActivity(intent);
                    break;

            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(AddShopActivity.this,jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            //跳转到登录
            Intent intent=new Intent(AddShopActivity.this, LoginActivity.class);
            startActivity(intent);
        }
    };

    /**
     * Copies the loaded fields into the views; categoryId is turned back into a name, for example
     * "3" shows tradeTypes[2].
     */
    private void fillShopInfo() {
        et_add_shop_tag.setText(tag);
        et_add_shop_name.setText(shopName);
        tv_shop_classify_info.setText(areaName);
        if(!TextUtils.isEmpty(categoryId)){
            tv_shop_trade_info.setText(tradeTypes[Integer.parseInt(categoryId) - 1]);
        }
        et_add_shop_phone.setText(orderPhone);
        et_add_shop_address.setText(shopAddress);
        tv_add_shop_latitude.setText(coordinateX);
        tv_add_shop_longitude.setText(coordinateY);
        etAddShopLegalPerson.setText(legalPerson);
    }

    private void dismissTipsDialog(){
        if(tipsDialog != null && tipsDialog.isShowing()){
            tipsDialog.dismiss();
        }
    }

    private Dialog tipsDialog;
    /**
     * Shows a tips dialog explaining the location and storage request. It cannot be cancelled or
     * closed from outside and stays until onRequestPermissionsResult dismisses it.
     */
    private void showLocationPermissionTips(){
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        ((TextView)view.findViewById(R.id.tv_info)).setText("请允许"+getString(R.string.app_name)+"使用“位置、存储”权限");
        ((TextView)view.findViewById(R.id.tv_des)).setText("为了您进行定位、导航等功能，我们需要您授权位置、存储权限，具体信息可以在设置-隐私协议中查看。" +
                "如不授权将无法使用定位、导航等功能，但不影响您正常使用APP其他功能。");
        tipsDialog = DialogUtils.topDialog(AddShopActivity.this, view);
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }

    private void startTencentLocation() {
        // The privacy-agreement flag is set before the manager instance is obtained.
        TencentLocationManager.setUserAgreePrivacy(true);
        // 创建定位服务
        TencentLocationManager locationManager = TencentLocationManager.getInstance(this.getApplicationContext());

        // 创建定位请求对象
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(2000)  // 连续定位的间隔
                .setRequestLevel(0)
                .setAllowGPS(true)  // 允许 GPS
                .setLocMode(10)
                .setGpsFirst(true)
                .setGpsFirstTimeOut(2000);
        System.out.println("定位测试来了没8");
        try{
            // Requests one fresh fix with its callback on the main looper, so the text views can
            // be updated directly; only error 0 updates the coordinates.
            int error = locationManager.requestSingleFreshLocation(request, new TencentLocationListener() {
                @Override
                public void onLocationChanged(TencentLocation location, int error, String reason) {

                    if(location!=null){
                        System.out.println("定位腾讯经纬度："+location.getLatitude()+":"+location.getLongitude()+"：错误码"+error);
                        if(error==0){
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            DecimalFormat df = new DecimalFormat("#.000000");
                            tv_add_shop_latitude.setText(df.format(latitude));
                            tv_add_shop_longitude.setText(df.format(longitude));
                        }
                    }
                }
                @Override
                public void onStatusUpdate(String name, int status, String desc) {
                }
            }, getMainLooper());
            System.out.println("定位测试来了没9");
            // The returned request code is only printed, and exceptions are caught and printed, so
            // a location failure leaves the coordinate fields empty.
            System.out.println("定位腾讯单次定位："+error);

        }catch (Exception e){
            System.out.println("定位测试来了没11"+e.toString());
        }

    }
    @Override
    protected void onResume() {
        super.onResume();

            //edittext 屏蔽空格
        if(isAddShop) {
            InputFilter filter = new InputFilter() {

                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // Drops an insertion only when it is exactly a single space, an ASCII colon or
                    // a full-width colon; returning null keeps any other input unchanged.
                    if (source.equals(" ")||source.equals(":")||source.equals("："))
                        return "";
                    return null;
                }
            };
            // setFilters replaces the field's filter array, and it is set again on every resume.
            etMerchantAccount.setFilters(new InputFilter[]{filter});
        }

    }
}
