/*
 * Screen where a shop's minimum order price, delivery fee, free-delivery threshold, free-delivery
 * switch and fee mode are loaded from the server and saved back. initData reads the stored
 * credentials and the shop id, then loadDeliveryPrice sends a request tagged LOAD_REQUEST. The
 * shared callBack fills the form and decides from delivery_mode and the stored role_type whether
 * editing is allowed. That decision is kept in vGray's visibility: while it is GONE, the
 * free-delivery toggle, the mode picker and the save menu act on input, and otherwise they ignore
 * it or show the lock notice. saveDeliveryPrice posts the form tagged SAVE_REQUEST, and callBack
 * closes the screen when the save succeeds.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velnora.lewaimai.shop.bean.shop.DeliveryPrice;
import com.velnora.lewaimai.shop.bean.shop.DeliveryPriceInfoResponse;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.SaveDeliveryFreeInfoRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class DeliveryPriceActivity extends BaseActivity {

    /**
     * Marks passed with each request and handed back to callBack, so requestSuccess can tell a
     * load reply from a save reply.
     */
    private static final int LOAD_REQUEST = 1;
    private static final int SAVE_REQUEST = 2;

    /**
     * Shop whose fees are edited, taken from the "shopid" intent extra; it is sent with both the
     * load and the save request.
     */
    private String shopId;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.tv_notice)
    TextView mTvNotice;

    @BindView(R.id.et_start_price)
    EditText et_start_price;
    @BindView(R.id.et_delivery_price)
    EditText et_delivery_price;
    @BindView(R.id.et_free_price)
    EditText et_free_price;

    @BindView(R.id.iv_free)
    ImageView iv_free;

    @BindView(R.id.tv_select_type)
    TextView tv_select_type;
    @BindView(R.id.ll_select_type)
    LinearLayout ll_select_type;
    @BindView(R.id.ll_other)
    LinearLayout ll_other;

    private SharedPreferences sharedPreferences;
    private Dialog dialog;
    /**
     * Credentials and role_type are read from shared preferences in initData and are empty strings
     * when nothing is stored. Together with delivery_mode, roleType decides whether the form is
     * locked.
     */
    private String username;
    private String password;
    private String roleType;

    private Gson gson;

    /**
     * Mirrors the free-delivery switch image: it is set from the load reply, flipped in onClick
     * and sent as "1" or "0" on save.
     */
    private boolean openFullFreeDelivery;

    /**
     * Grey overlay whose visibility is the editability flag read by onMenuClick and onClick: GONE
     * means the user may edit.
     */
    @BindView(R.id.view_activity_delivery_price)
    View vGray;

    private boolean deliveryFeeValid = false;//配送费是否有效
    /**
     * Fee mode sent on save ("1" fixed, "2" by area, "3" by distance, as labelled in the UI); it
     * stays "0" until the load reply or the mode dialog sets it.
     */
    private String deliveryFeeMode = "0";
    @BindView(R.id.tv_activity_price_delivery_mode_doc)
    TextView tvDoc;

    /**
     * One callback serves both requests; mark is the LOAD_REQUEST or SAVE_REQUEST value given when
     * the request was made.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failed replies go to ActivityUtils.processingAccountFreeze with the reply JSON;
            // nothing else is done here.
            ActivityUtils.processingAccountFreeze(DeliveryPriceActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // On a password error the login screen is opened on top, and this screen is not
            // finished.
            Intent intent = new Intent(DeliveryPriceActivity.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case LOAD_REQUEST:
                    // gson is created in initView, so initView must have run before a load reply
                    // arrives.
                    DeliveryPriceInfoResponse deliveryPriceInfoResponse = gson.fromJson(jsonObj.toString(), DeliveryPriceInfoResponse.class);
                    // Lock rule: in delivery mode "1", roles "1", "8" and "9" are locked and every
                    // other role may edit; in any other mode it is the reverse. For example, mode
                    // "1" with role "8" shows the overlay and the contact-the-administrator
                    // notice, while mode "0" with role "8" hides it.
                    if ("1".equals(deliveryPriceInfoResponse.data.delivery_mode)) {
                        if (!"1".equals(roleType) && !"8".equals(roleType) && !"9".equals(roleType)) {
                            vGray.setVisibility(View.GONE);
                            tvDoc.setVisibility(View.GONE);
                            et_start_price.setClickable(true);
                            et_start_price.setFocusable(true);
                            et_delivery_price.setClickable(true);
                            et_delivery_price.setFocusable(true);
                            et_free_price.setClickable(true);
                            et_free_price.setFocusable(true);
                        } else {
                            vGray.setVisibility(View.VISIBLE);
                            tvDoc.setVisibility(View.VISIBLE);
                            tvDoc.setText("当前为平台专送模式，如要修改配送费请联系管理员");
                            // Clickable and focusable are both turned off so a locked field can
                            // neither take focus nor receive typing.
                            et_start_price.setClickable(false);
                            et_start_price.setFocusable(false);
                            et_delivery_price.setClickable(false);
                            et_delivery_price.setFocusable(false);
                            et_free_price.setClickable(false);
                            et_free_price.setFocusable(false);
                        }
                    } else {
                        if ("1".equals(roleType) || "8".equals(roleType) || "9".equals(roleType)) {
                            vGray.setVisibility(View.GONE);
                            tvDoc.setVisibility(View.GONE);
                            et_start_price.setClickable(true);
                            et_start_price.setFocusable(true);
                            et_delivery_price.setClickable(true);
                            et_delivery_price.setFocusable(true);
                            et_free_price.setClickable(true);
                            et_free_price.setFocusable(true);
                        } else {
                            vGray.setVisibility(View.VISIBLE);
                            tvDoc.setVisibility(View.VISIBLE);
                            tvDoc.setText("当前为商家配送模式，如要修改配送费请联系商家");
                            et_start_price.setClickable(false);
                            et_start_price.setFocusable(false);
                            et_delivery_price.setClickable(false);
                            et_delivery_price.setFocusable(false);
                            et_free_price.setClickable(false);
                            et_free_price.setFocusable(false);
                        }
                    }

                    // The values are filled in whether or not the form is locked, so a locked user
                    // still sees the current prices.
                    et_start_price.setText(deliveryPriceInfoResponse.data.basicprice);
                    et_delivery_price.setText(deliveryPriceInfoResponse.data.delivery_fee);
                    et_free_price.setText(deliveryPriceInfoResponse.data.no_delivery_fee_value);
                    deliveryFeeMode = deliveryPriceInfoResponse.data.delivery_fee_mode;
                    // Only mode "1" shows ll_other, and modes "2" and "3" hide it. Any other value
                    // leaves the label and ll_other as the layout set them, while deliveryFeeMode
                    // still takes that value.
                    if (deliveryPriceInfoResponse.data.delivery_fee_mode.equals("1") ) {  //固定模式
                        tv_select_type.setText("固定模式");
                        ll_other.setVisibility(View.VISIBLE);

                    } else if (deliveryPriceInfoResponse.data.delivery_fee_mode.equals("2")) {  //按区域
                        ll_other.setVisibility(View.GONE);
                        tv_select_type.setText("按区域");

                    }else if (deliveryPriceInfoResponse.data.delivery_fee_mode.equals("3")) {  //按距离
                        tv_select_type.setText("按距离");
                        ll_other.setVisibility(View.GONE);
                    }
                    // An empty open_full_free_delivery_fee leaves the switch and
                    // openFullFreeDelivery untouched (false by default); "1" turns both on, and
                    // any other value turns them off.
                    if (!StringUtils.isEmpty(deliveryPriceInfoResponse.data.open_full_free_delivery_fee)) {
                        if (deliveryPriceInfoResponse.data.open_full_free_delivery_fee.equals("1")) {
                            openFullFreeDelivery = true;
                            iv_free.setBackgroundResource(R.mipmap.btn_on);
                        } else {
                            openFullFreeDelivery = false;
                            iv_free.setBackgroundResource(R.mipmap.btn_off);
                        }
                    }
                    break;
                case SAVE_REQUEST:
                    // A successful save shows a toast and closes the screen.
                    UIUtils.showToastSafe("设置成功");
                    finish();
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };

    @Override
    public void initData() {
        // Missing keys come back as empty strings, so the requests are then sent with empty
        // credentials.
        sharedPreferences = BaseApplication.getPreferences();
        username = sharedPreferences.getString("username", "");
        password = sharedPreferences.getString("password", "");
        roleType = sharedPreferences.getString("role_type", "");
        // The load starts only when the screen has a launch intent; shopId is null if the "shopid"
        // extra is absent.
        if (getIntent() != null) {
            shopId = getIntent().getStringExtra("shopid");
            loadDeliveryPrice();
        }
    }

    @Override
    public void initView() {
        // gson is made first because the load callback parses replies with it.
        gson = new Gson();
        setContentView(R.layout.activity_delivery_price);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick handler through
        // DeliveryPriceActivity_ViewBinding; it must follow setContentView so the views exist.
        ButterKnife.bind(this);
        mToolbar.setTitleText("配送费");
        mToolbar.setMenuText("保存");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                // Saving is allowed only while the overlay is hidden; otherwise the lock notice in
                // tvDoc is repeated as a toast.
                if (vGray.getVisibility() == View.GONE) {
                    saveDeliveryPrice();
                } else {
                    UIUtils.showToastSafe(tvDoc.getText().toString());
                }

            }
        });
    }

    /**
     * Opens the bottom sheet for choosing the fee mode. The dialog is built once and kept, so
     * later calls dismiss and show the same instance and its checkmarks keep their last state. A
     * row click only records selectedType. Confirm applies it to the label, ll_other and
     * deliveryFeeMode, then resets selectedType to 0, so confirming without picking a row changes
     * nothing.
     */
    private void showTypeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (dialog == null) {
            View view = View.inflate(this, R.layout.dialog_peisong_type, null);
            TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedType == 1) {
                        tv_select_type.setText("固定模式");
                        ll_other.setVisibility(View.VISIBLE);
                        deliveryFeeMode ="1";
                    } else if (selectedType == 2) {
                        tv_select_type.setText("按区域");
                        ll_other.setVisibility(View.GONE);
                        deliveryFeeMode ="2";

                    } else if (selectedType == 3) {
                        tv_select_type.setText("按距离");
                        ll_other.setVisibility(View.GONE);
                        deliveryFeeMode ="3";
                    }
                    selectedType = 0;
                    dialog.dismiss();
                }
            });
            ImageView img1 = (ImageView) view.findViewById(R.id.img_select_1);
            ImageView img2 = (ImageView) view.findViewById(R.id.img_select_2);
            ImageView img3 = (ImageView) view.findViewById(R.id.img_select_3);

            // Cancel only closes the sheet and leaves selectedType as it is, so a row picked
            // before cancelling still applies at the next confirm.
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Each row sets selectedType and shows only its own checkmark image.
            LinearLayout ll_select_1 = (LinearLayout) view.findViewById(R.id.ll_select_1);
            ll_select_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedType = 1;
                    img1.setVisibility(View.VISIBLE);
                    img2.setVisibility(View.INVISIBLE);
                    img3.setVisibility(View.INVISIBLE);
                }
            });
            LinearLayout ll_select_2 = (LinearLayout) view.findViewById(R.id.ll_select_2);
            ll_select_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedType = 2;
                    img2.setVisibility(View.VISIBLE);
                    img1.setVisibility(View.INVISIBLE);
                    img3.setVisibility(View.INVISIBLE);
                }
            });
            LinearLayout ll_select_3 = (LinearLayout) view.findViewById(R.id.ll_select_3);
            ll_select_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedType = 3;
                    img3.setVisibility(View.VISIBLE);
                    img1.setVisibility(View.INVISIBLE);
                    img2.setVisibility(View.INVISIBLE);
                }
            });
            dialog = DialogUtils.BottonDialog(this, view);
        }
        dialog.show();

    }

    /**
     * Row chosen in the mode dialog but not yet confirmed: 0 means none, and 1 to 3 match the
     * three rows and modes.
     */
    int selectedType = 0;

    /**
     * Both clicks do nothing while the form is locked (vGray visible).
     */
    @Override
    @OnClick({R.id.iv_free, R.id.ll_select_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_free:
                if (vGray.getVisibility() == View.GONE) {
                    // The image is switched from the old value before the flag is flipped, which
                    // keeps image and flag in step.
                    if (openFullFreeDelivery) {
                        iv_free.setBackgroundResource(R.mipmap.btn_off);
                    } else {
                        iv_free.setBackgroundResource(R.mipmap.btn_on);
                    }
                    openFullFreeDelivery = !openFullFreeDelivery;
                }
                break;
            case R.id.ll_select_type:
                if (vGray.getVisibility() == View.GONE) {
                    showTypeDialog();
                }

                break;
        }
    }

    /**
     * Builds a DeliveryPrice from the form and posts it tagged SAVE_REQUEST, with the reply going
     * to callBack. An empty mode label blocks the save with a toast. Boolean state is sent as "1"
     * or "0" strings.
     */
    public void saveDeliveryPrice() {
        if (StringUtils.isEmpty(tv_select_type.getText().toString())) {
            UIUtils.showToastSafe("请选择模式");
        } else {
            DeliveryPrice deliveryPrice = new DeliveryPrice();

            deliveryPrice.shop_id = shopId;
            // Prices are sent as trimmed text; nothing here checks that they are numbers.
            deliveryPrice.basicprice = et_start_price.getText().toString().trim();
            deliveryPrice.delivery_fee = et_delivery_price.getText().toString().trim();
            if (deliveryFeeValid) {
                deliveryPrice.delivery_fee_valid = "1";
            } else {
                deliveryPrice.delivery_fee_valid = "0";
            }
            deliveryPrice.delivery_fee_mode = deliveryFeeMode;
            if (openFullFreeDelivery) {
                deliveryPrice.open_full_free_delivery_fee = "1";
            } else {
                deliveryPrice.open_full_free_delivery_fee = "0";
            }

            // An empty or all-space free-delivery threshold is sent as "0", and other values are
            // trimmed, so " 30 " becomes "30".
            deliveryPrice.no_delivery_fee_value = StringUtils.isEmpty(et_free_price.getText().toString().trim()) ? "0" : et_free_price.getText().toString().trim();
            HashMap<String, String> map = SaveDeliveryFreeInfoRequest.SaveDeliveryFreeInfoRequest(username, password, HttpUrl.savedeliveryfeeinfoUrl, deliveryPrice);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.savedeliveryfeeinfoUrl, callBack, SAVE_REQUEST, this);
        }

    }

    /**
     * Requests the shop's info with the stored credentials, shopId and the "fee" argument; the
     * reply arrives in callBack under LOAD_REQUEST.
     */
    public void loadDeliveryPrice() {
        HashMap<String, String> map = GetShopInfoRequest.GetShopInfoRequest(username, password, HttpUrl.getshopinfoUrl, shopId, "fee");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getshopinfoUrl, callBack, LOAD_REQUEST, this);
    }
}
