/*
 * A form screen that either creates a new shop or edits an existing shop's basic info, chosen by
 * the "isAddShop" preference. initData reads the mode, starts network location for a new shop,
 * builds the fixed trade list and requests the shop categories. initView builds the form and, in
 * edit mode, requests the shop's current info. Replies arrive in AddShopHandler by code: 0 for
 * categories, 4 for shop info, 3 for add and 5 for update. Category and trade are picked from a
 * shared bottom dialog, coordinates come from location or the marking screen, and the save menu
 * runs submit, which validates the form and sends an add or update request.
 */
package com.velnora.lewaimai.shop.shop;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.location.LocationProviderProxy;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.http.ShopClassifyResponse;
import com.velnora.lewaimai.shop.http.ShopClassifyResponse.ShopClassifyInfo;
import com.velnora.lewaimai.shop.javabean.AddShopRequest;
import com.velnora.lewaimai.shop.javabean.GetBusinessInfo;
import com.velnora.lewaimai.shop.javabean.ShopClassifyRequest;
import com.velnora.lewaimai.shop.javabean.UpdateShopBasicInfoRequest;
import com.velnora.lewaimai.shop.shop.shopinfo.manager.MarkShopLocationActivity;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import org.json.JSONObject;

import java.util.ArrayList;

public class AddShopActivity extends BaseStoreActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, AMapLocationListener {
    /**
     * Last coordinates from network location or the marking screen. They start at 0 and are passed
     * to the marking screen as its starting point.
     */
    private double latitude;
    private double longitude;
    private LinearLayout tradeListLayout;
    private EditText tagInput;
    private EditText nameInput;
    private EditText phoneInput;
    private EditText addressInput;
    private EditText qqInput;
    private EditText describeInput;
    private TextView tradeText;
    private EditText frontNameInput;
    private LinearLayout classifyListLayout;
    private TextView classifyText;
    private LinearLayout locationLayout;
    private TextView latitudeView;
    private TextView longitudeView;
    private View contentView;
    private Navigation navigation;
    private ListView optionList;
    private Dialog optionDialog;
    private String[] tradeNames;

    /**
     * Set by onItemClick and copied into tradeText only when the dialog's confirm button is
     * tapped.
     */
    private String selectedTrade;

    private String shopTag;
    private String shopName;
    /**
     * Empty means no category. Otherwise it holds an id from the server's category list, matched
     * to a name through classifyList.
     */
    String classifyId = "";
    /**
     * The 1-based position in tradeNames, as text; for example "3" stands for tradeNames[2].
     */
    String tradeId = "";
    private String selectedClassify;
    String qq;
    /**
     * True creates a new shop; false edits the shop whose id is stored in preferences. It defaults
     * to true when the preference is absent.
     */
    private Boolean isAddMode;

    String phone;
    String address;
    /**
     * Static, so the value carries across instances of this screen. It is only assigned in edit
     * mode, from the "shopid" preference.
     */
    private static String shopId;

    String describe;
    String frontName;
    /**
     * Chooses which list the shared option dialog shows, and which selection onItemClick and the
     * confirm button write.
     */
    Boolean isClassifyMode;

    /**
     * Coordinates as text: they come from the server reply in edit mode and are read back from the
     * views at submit. When both are empty in edit mode, tapping the location row starts a fresh
     * location request.
     */
    String latitudeText;
    String longitudeText;
    String unusedText;
    private OptionAdapter optionAdapter;
    ArrayList<String> tradeList;
    ArrayList<ShopClassifyInfo> classifyList;
    /**
     * Receives the replies to every request in this screen; the int passed with each sendRequest
     * call matches the what codes handled in AddShopHandler.
     */
    private Handler handler = new AddShopHandler(AddShopActivity.this, this);
    private LocationManagerProxy locationManager;

    /**
     * 加载店铺分类信息
     */
    private void loadClassify(int isRefresh) {
        // initData passes 0, the code AddShopHandler treats as the category list reply.
        ShopClassifyRequest request = new ShopClassifyRequest(userName, password);
        SendRequestToServicer.sendRequest(request, HttpUrl.getShopClassify,
                handler, isRefresh);
    }

    /**
     * 加载商家信息
     */
    private void loadShopInfo(int isRefresh) {
        // initView passes 4, whose reply copies the fields into this activity and calls fillForm.
        GetBusinessInfo request = new GetBusinessInfo(userName,password,shopId,"basic");
        SendRequestToServicer.sendRequest(request, HttpUrl.getshopinfo,
                handler, isRefresh);
    }

    /**
     * Shows the name of classifyId once classifyList holds it.
     */
    private void showClassifyName() {
        // Runs after both the category reply and the shop info reply, so the name appears
        // whichever arrives second. An empty id or an unloaded list leaves the text unchanged, and
        // with duplicate ids the last match wins because the loop never breaks.
        if (!TextUtils.isEmpty(classifyId)) {
            for (int i = 0; i < classifyList.size(); i++) {
                if (TextUtils.equals(classifyId, classifyList.get(i).id)) {
                    classifyText.setText(classifyList.get(i).name);
                }
            }
        }
    }

    /**
     * 填写表单
     */
    final void fillForm() {
        // Called when the shop info has loaded. If classifyList does not hold the matching id yet,
        // the classify list reply (0) shows the name once it arrives.
        tagInput.setText(shopTag);
        nameInput.setText(shopName);

        showClassifyName();

        if (!TextUtils.isEmpty(tradeId)) {
            // tradeId is 1-based: a stored "3" shows tradeNames[2].
            tradeText.setText(tradeNames[Integer.parseInt(tradeId) - 1]);
        }

        phoneInput.setText(phone);
        addressInput.setText(address);
        qqInput.setText(qq);
        describeInput.setText(describe);

        // Shows the server's coordinate text unchanged; submit reads these views back, so they are
        // what gets sent.
        latitudeView.setText((latitudeText));
        longitudeView.setText((longitudeText));
        frontNameInput.setText(frontName);
    }

    private void startLocation() {
        locationManager = LocationManagerProxy.getInstance(AddShopActivity.this);
        // Results arrive in onLocationChanged(AMapLocation), which writes the coordinates into the
        // views. GPS is switched off, so only the network provider is used.
        locationManager.requestLocationData(
                LocationProviderProxy.AMapNetwork, -1, 15, this);
        locationManager.setGpsEnable(false);
    }

    /**
     * 提交店铺信息
     *
     */
    private void submit() {
        // An empty tag is sent as "0", and an empty QQ below is sent the same way.
        if (TextUtils.isEmpty(tagInput.getText().toString().trim())) {
            shopTag = "0";
        } else {
            shopTag = tagInput.getText().toString().trim();
        }
        // The checks are nested: name, then trade, then both coordinates must be present. The
        // first one missing shows a toast and nothing is sent. The category is optional and
        // becomes an empty id.
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            UIUtils.showToastSafe("请填写店铺名称！");
        } else {
            shopName = nameInput.getText().toString().trim();
            if (TextUtils.isEmpty(classifyText.getText().toString().trim())) {
                classifyId = "";

            } else {
                // Maps the shown name back to its id by matching it against classifyList. There is
                // no break, so a later duplicate name wins, and a name with no match keeps the
                // previous classifyId.
                for (int i = 0; i < classifyList.size(); i++) {
                    if (TextUtils.equals(classifyText.getText().toString().trim(),
                            classifyList.get(i).name)) {
                        classifyId = classifyList.get(i).id;
                    }
                }
            }
            if (TextUtils.isEmpty(tradeText.getText().toString().trim())) {
                UIUtils.showToastSafe("请选择行业类型！");
            } else {
                // The trade id is the matching index plus one; for example, the third name in
                // tradeNames gives "3".
                for (int i = 0; i < tradeNames.length; i++) {
                    if (TextUtils.equals(tradeText.getText().toString().trim(),
                            tradeNames[i])) {
                        tradeId = (i+1)+"";
                    }
                }

                phone = phoneInput.getText().toString().trim();
                address = addressInput.getText().toString().trim();

                if (TextUtils.isEmpty(qqInput.getText().toString().trim())) {
                    qq = "0";
                } else {
                    qq = qqInput.getText().toString().trim();
                }

                describe = describeInput.getText().toString().trim();
                // The coordinates are taken from the text views, which location or the marking
                // screen fill. If either view is blank, the form cannot be saved.
                if (TextUtils.isEmpty(latitudeView.getText().toString().trim()) || TextUtils.isEmpty(longitudeView.getText().toString().trim())){
                    UIUtils.showToastSafe("自动定位失败，请点击按钮手动标记！");
                }else {
                    latitudeText = latitudeView.getText().toString().trim();
                    longitudeText = longitudeView.getText().toString().trim();
                    frontName = frontNameInput.getText().toString().trim();
                    // Edit mode sends the update with shopId and reply code 5; add mode sends the
                    // new shop with code 3, which leads to the shop manager dialog.
                    if (!isAddMode) {
                        UpdateShopBasicInfoRequest request = new UpdateShopBasicInfoRequest(
                                userName, password, shopTag, shopName, classifyId, tradeId, qq,
                                latitudeText, longitudeText, phone, address,
                                describe, frontName, shopId);
                        SendRequestToServicer.sendRequest(request,
                                HttpUrl.upDateShopBasic, handler, 5);
                    } else {
                        AddShopRequest request = new AddShopRequest(userName, password, shopTag,
                                shopName, classifyId, tradeId, qq, latitudeText,
                                longitudeText, phone, address, describe, frontName);
                        SendRequestToServicer.sendRequest(request, HttpUrl.addShop,
                                handler, 3);
                    }
                }
            }
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // Defaults to add mode when the preference has never been written.
        isAddMode = preferences.getBoolean("isAddShop", true);
        if (!isAddMode) {
            shopId = preferences.getString("shopid", "");
        } else {
            // Location starts automatically only for a new shop; edit mode uses the coordinates in
            // the server reply.
            startLocation();
        }

        tradeList = new ArrayList<String>();
        // The order of this array defines tradeId, which is the position plus one, so reordering
        // it changes which trade an id stands for.
        tradeNames = new String[]{"中式快餐", "便利店", "饮品", "水果", "甜品", "零食", "蛋糕面包", "生活服务",
                "西式快餐", "粉面小吃", "夜宵", "日韩料理"};
        for (int i = 0; i < tradeNames.length; i++) {
            tradeList.add(tradeNames[i]);
        }

        classifyList = new ArrayList<ShopClassifyInfo>();

        // Categories are requested in both modes, so the picker and the name lookup in
        // showClassifyName have data.
        loadClassify(0);
    }

    @Override
    protected void initView() {
        contentView = View.inflate(this, R.layout.activity_add_shop, null);
        setContentView(contentView);
        navigation = (Navigation) contentView
                .findViewById(R.id.navigation_add_shop);
        if (isAddMode) {
            navigation.setTitle("新建店铺");
        } else {
            navigation.setTitle("基本信息");
        }

        navigation.setBackVisible(true);
        navigation.setMenuVisible(true);
        navigation.setNavigationOptionListener(this);
        // Tapping this menu item reaches onMenuClick, which calls submit.
        navigation.setMenuContent("保存");

        tagInput = (EditText) contentView.findViewById(R.id.et_add_shop_tag);
        nameInput = (EditText) contentView.findViewById(R.id.et_add_shop_name);
        classifyListLayout = (LinearLayout) contentView
                .findViewById(R.id.select_shop_classify_list_info);
        classifyText = (TextView) contentView
                .findViewById(R.id.tv_shop_classify_info);
        tradeListLayout = (LinearLayout) contentView
                .findViewById(R.id.select_trade_list_info);
        tradeText = (TextView) contentView
                .findViewById(R.id.tv_shop_trade_info);
        phoneInput = (EditText) contentView
                .findViewById(R.id.et_add_shop_phone);
        addressInput = (EditText) contentView
                .findViewById(R.id.et_add_shop_address);
        qqInput = (EditText) contentView.findViewById(R.id.et_add_shop_qq);
        describeInput = (EditText) contentView
                .findViewById(R.id.et_add_shop_describe);

        locationLayout = (LinearLayout) contentView
                .findViewById(R.id.ll_get_location);
        latitudeView = (TextView) contentView
                .findViewById(R.id.tv_add_shop_latitude);
        longitudeView = (TextView) contentView
                .findViewById(R.id.tv_add_shop_longitude);
        frontNameInput = (EditText) contentView
                .findViewById(R.id.et_add_order_front_name);

        classifyListLayout.setOnClickListener(this);
        tradeListLayout.setOnClickListener(this);
        locationLayout.setOnClickListener(this);

        // Only edit mode loads the current info; fillForm runs when the code 4 reply arrives.
        if (!isAddMode) {

            loadShopInfo(4);
        }
    }

    /**
     * 弹出底部对话框菜单
     */
    public void showOptionDialog() {
        // A fresh dialog is built only when none is showing, so a second tap while the dialog is
        // open does nothing.
        if (optionDialog == null || !optionDialog.isShowing()) {
            View contentView = View.inflate(this,
                    R.layout.dialog_select_diliveryman, null);
            optionList = (ListView) contentView
                    .findViewById(R.id.lv_diliveryman);

            TextView exitText = (TextView) contentView
                    .findViewById(R.id.tv_exit);
            exitText.setOnClickListener(this);
            TextView confirmText = (TextView) contentView
                    .findViewById(R.id.tv_confirm);
            confirmText.setOnClickListener(this);

            TextView dialogTitle = (TextView) contentView
                    .findViewById(R.id.tv_dialog_name);
            // One layout serves both lists: onClick sets isClassifyMode before this call, which
            // picks the title and the adapter's data.
            if (isClassifyMode) {
                dialogTitle.setText("选择店铺分类");
                optionAdapter = new OptionAdapter(this, classifyList);

            } else {
                dialogTitle.setText("选择行业类型");
                optionAdapter = new OptionAdapter(this, tradeList);
            }
            // Tapping an item only marks a choice; the confirm button writes it into the form.
            optionList.setOnItemClickListener(this);
            optionList.setAdapter(optionAdapter);
            optionDialog = DialogUtils.BottonDialog(this, contentView);
            optionDialog.show();
        }

    }

    /**
     * Shown after a new shop is saved. Touching outside the dialog does not close it, and its
     * button closes this screen.
     */
    public void showGoManagerDialog()
    {
        AlertDialog dlg = new AlertDialog.Builder(this).create();
        // The window attributes and the custom layout are applied after show(), and the layout
        // replaces the dialog's default content.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params=dlg.getWindow().getAttributes();
        params.alpha=1.0f;
        // Dims the screen behind to 30% while the dialog itself stays fully opaque.
        params.dimAmount=0.3f;
        dlg.getWindow().setAttributes(params);
        dlg.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_go_shopmanager);
        Button bt = (Button) window.findViewById(R.id.bt_go_shop_manager);
        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the coordinates unchanged.
        if (data == null || resultCode != RESULT_OK) {
            return;
        }

        // Code 2 is the marking screen started from onClick; a missing extra reads as 0.
        switch (requestCode) {
            case 2:
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
                // Written into the views so that submit picks up the marked point.
                latitudeView.setText("" + latitude);
                longitudeView.setText("" + longitude);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_shop_classify_list_info:
                // An empty or not yet loaded category list makes this tap do nothing.
                if (classifyList == null || classifyList.size() <= 0) {
                } else {
                    isClassifyMode = true;
                    showOptionDialog();
                }

                break;
            case R.id.select_trade_list_info:
                isClassifyMode = false;
                showOptionDialog();
                break;

            case R.id.ll_get_location:
                // Add mode opens the marker at the last located point, or at 0,0 when no location
                // has arrived yet.
                if (isAddMode) {

                    Intent intent = new Intent(this,
                            MarkShopLocationActivity.class);
                    intent.putExtra("mLatitude", latitude);
                    intent.putExtra("mLongitude", longitude);
                    startActivityForResult(intent, 2);
                } else {
                    Intent intent = new Intent(this,
                            MarkShopLocationActivity.class);
                    // When edit mode has no stored coordinates, a location request starts, but it
                    // runs asynchronously, so the marker opens with the values held now. Otherwise
                    // the stored text is parsed, so the marker starts at the shop's saved spot.
                    if ((TextUtils.isEmpty(latitudeText))
                            && (TextUtils.isEmpty(longitudeText))) {
                        startLocation();
                    } else {
                        latitude = Double.parseDouble(latitudeText);
                        longitude = Double.parseDouble(longitudeText);
                    }
                    intent.putExtra("mLatitude", latitude);
                    intent.putExtra("mLongitude", longitude);
                    startActivityForResult(intent, 2);
                }
                break;

            case R.id.tv_exit:
                optionDialog.cancel();
                break;

            // Copies the last choice from onItemClick into the field for the current mode.
            case R.id.tv_confirm:
                optionDialog.cancel();
                if (isClassifyMode) {
                    classifyText.setText(selectedClassify);
                } else {
                    tradeText.setText(selectedTrade);
                }
                break;

            default:
                break;
        }

    }

    @SuppressLint("InlinedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("NewApi")
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Walks only the rows currently on screen. Each row's tag holds its adapter position, so
        // the tapped row gets the selected image and the others are reset. The tapped row's name
        // is kept for the confirm button.
        for (int i = 0; i < optionList.getChildCount(); i++) {
            View litter = optionList.getChildAt(i);
            int localpos = ((ItemViewHolder) litter.getTag()).position;
            if (localpos == position) {
                ImageView img = (ImageView) litter
                        .findViewById(R.id.tv_select_border);
                img.setBackgroundResource(R.mipmap.selected);

                TextView nameText = (TextView) litter
                        .findViewById(R.id.tv_diliveryman_name);
                if (isClassifyMode) {
                    selectedClassify = nameText.getText().toString().trim();
                } else {
                    selectedTrade = nameText.getText().toString().trim();
                }

            } else {
                ImageView img = (ImageView) litter
                        .findViewById(R.id.tv_select_border);
                img.setBackgroundResource(R.mipmap.select);
            }
        }
    }

    /**
     * This overload does nothing; only the AMapLocation overload below acts on results.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            String locationProvider = amapLocation.getProvider();
            // Error code 0 marks a successful fix; any other code leaves the views as they were.
            if (amapLocation.getAMapException().getErrorCode() == 0) {

                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();

                latitudeView.setText("" + latitude);
                longitudeView.setText("" + longitude);
            }
        }
    }

    @Override
    public void onMenuClick() {
        // The save menu item runs the form checks and the request in submit.
        submit();
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }


    /**
     * The shop categories (0) for the picker, the shop's basic info (4) shown in the form, the new
     * shop (3), which offers the way to the shop manager, and the update (5), which closes the form.
     */
    private class AddShopHandler extends BaseHandler {
        /**
         * Only the context is passed on to BaseHandler; the reply branches work on the enclosing
         * activity's fields directly.
         */
        AddShopHandler(Context context, AddShopActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            // The category reply replaces the list wholesale, and null data leaves it empty.
            // showClassifyName then covers the case where the shop info arrived first.
            if (what == 0) {
                ShopClassifyResponse response = new Gson().fromJson(json.toString(), ShopClassifyResponse.class);
                classifyList.clear();
                if (response.data != null) {
                    classifyList.addAll(response.data);
                }
                showClassifyName();
            } else if (what == 4) {
                JSONObject data = json.optJSONObject("data");
                // A reply without a data object leaves the form untouched.
                if (data == null) {
                    return;
                }
                // optString returns "" for absent keys, so a missing field shows empty text, and
                // an empty classifyId or tradeId skips its lookup in fillForm.
                shopTag = data.optString("tag");
                shopName = data.optString("shopname");
                classifyId = data.optString("type_id");
                tradeId = data.optString("category_id");
                phone = data.optString("orderphone");
                address = data.optString("shopaddress");
                qq = data.optString("QQ");
                describe = data.optString("shopdes");
                // coordinate_x is taken as latitude and coordinate_y as longitude, the same
                // pairing submit sends back.
                latitudeText = data.optString("coordinate_x");
                longitudeText = data.optString("coordinate_y");
                frontName = data.optString("order_prefix");
                fillForm();
            } else if (what == 3) {
                // Reply to the add request (code 3).
                showGoManagerDialog();
            } else if (what == 5) {
                UIUtils.showToastSafe("保存成功");
                // After a successful update (code 5) the screen closes.
                finish();
            }
        }
    }
}
