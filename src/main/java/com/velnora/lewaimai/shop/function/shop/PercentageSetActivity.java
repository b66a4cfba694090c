/*
 * Lets the user set how each kind of order income is split for a shop, and then either saves the
 * split for an existing shop or creates a new shop that carries the split. initData reads the
 * login data, role type and intent extras. initView binds the views, wires the spinners, the
 * checkbox and the text watchers, and for an existing shop requests its current values. Typing in
 * a merchant-side field updates the platform-side label next to it as 100 minus the typed value.
 * submit sends the form. The one shared callback handles the info, save and create responses and
 * tells them apart by the mark passed with each request.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.HomeActivity;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.shop.AddShopBean;
import com.velnora.lewaimai.shop.bean.shop.AddShopResponse;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.PercentageSetInfoResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.RequestParamsUtil;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.TextChangeCheckUtil;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.math.BigDecimal;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * One instance serves as the TextWatcher for all six input fields, so afterTextChanged cannot tell
 * from its argument which field changed and checks which field has focus instead.
 */
public class PercentageSetActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_shop_percentage_set_pt)
    EditText etShopPercentageSetPt;
    @BindView(R.id.et_shop_percentage_set_zq)
    EditText etShopPercentageSetZq;
    @BindView(R.id.et_shop_percentage_set_ps_sj)
    EditText etShopPercentageSetPsSj;
    @BindView(R.id.tv_shop_percentage_set_ps_pt)
    TextView tvShopPercentageSetPsPt;
    @BindView(R.id.spinner_shop_percentage_set_1)
    Spinner spinnerShopPercentageSet1;
    @BindView(R.id.et_shop_percentage_set_db_sj)
    EditText etShopPercentageSetDbSj;
    @BindView(R.id.tv_shop_percentage_set_db_pt)
    TextView tvShopPercentageSetDbPt;
    @BindView(R.id.et_shop_percentage_set_fw_sj)
    EditText etShopPercentageSetFwSj;
    @BindView(R.id.tv_shop_percentage_set_fw_pt)
    TextView tvShopPercentageSetFwPt;
    @BindView(R.id.et_shop_percentage_set_yx_sj)
    EditText etShopPercentageSetYxSj;
    @BindView(R.id.tv_shop_percentage_set_yx_pt)
    TextView tvShopPercentageSetYxPt;
    @BindView(R.id.spinner_shop_percentage_set_2)
    Spinner spinnerShopPercentageSet2;
    @BindView(R.id.cb_shop_percentage_set)
    CheckBox cbShopPercentageSet;
    @BindView(R.id.btn_shop_percentage_set_submit)
    Button btnShopPercentageSetSubmit;
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.tv_percent_pt)
    TextView tvPercentPt;
    @BindView(R.id.tv_percent_zq)
    TextView tvPercentZq;
    @BindView(R.id.tv_percent_ps)
    TextView tvPercentPs;
    @BindView(R.id.tv_percent_db)
    TextView tvPercentDb;
    @BindView(R.id.tv_percent_fw)
    TextView tvPercentFw;
    @BindView(R.id.tv_percent_yx)
    TextView tvPercentYx;

    /**
     * Both adapters come from the same string array, and the spinner listeners compare the
     * selected item against a literal string to turn it into a 0/1 flag.
     */
    ArrayAdapter deductAdapter, todakuanAdapter;
    String username, password, shopId;

    /**
     * todakuan and confirm are sent as "is_todakuan" and "is_confirm". Both are rewritten by the
     * spinner and checkbox listeners whenever the selection or check state changes, including
     * changes made in code.
     */
    int deductOffline = 1, todakuan = 1, confirm = 0;
    /**
     * The submit button is made clickable only while both are true: hasContent comes from
     * TextChangeCheckUtil and cbChecked comes from the checkbox.
     */
    boolean hasContent = false, cbChecked = false;
    @BindView(R.id.ll_percentage_set_1)
    LinearLayout llPercentageSet1;
    /**
     * Shown as the platform share when a merchant field is empty or zero, and written back into a
     * merchant field whose value goes over 100.
     */
    String maxPercent = "100";
    boolean isAddShop;
    String roleType;

    int openWithdraw;

    /**
     * Starts as an empty bean and is replaced by the parcelable extra only in add-shop mode. Its
     * getters feed the create-shop request.
     */
    AddShopBean addShopBean = new AddShopBean();
    /**
     * Request marks: the callback switches on them to decide how to read each response.
     */
    static final int SAVE_MARK = 1;
    static final int INFO_MARK = 2;
    static final int CREATE_SHOP_MARK = 3;
    Gson gson;
    /**
     * Stays null until the INFO_MARK response arrives. afterTextChanged checks for null before it
     * applies the allowed commission range.
     */
    private PercentageSetInfoResponse infoResponse;
    SharedPreferences prefs;


    /**
     * The request map is built by GetShopInfoRequest with the "fencheng" type. The response comes
     * back through callback, carrying the given mark.
     */
    private void getShopInfo(int mark) {
        String getshopinfoUrl = HttpUrl.getshopinfoUrl;
        HashMap<String, String> map = GetShopInfoRequest.GetShopInfoRequest(username, password, getshopinfoUrl, shopId, "fencheng");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, getshopinfoUrl, callback, mark, PercentageSetActivity.this);
    }

    private void setupListeners() {
        // Checking the box enables submit only if the watched fields already have content.
        // Unchecking always disables it. Either way confirm follows the box.
        cbShopPercentageSet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                cbChecked = isChecked;
                if (isChecked) {
                    confirm = 1;
                    if (hasContent) {
                        btnShopPercentageSetSubmit.setBackgroundResource(R.drawable.button_succeed_select);
                        btnShopPercentageSetSubmit.setClickable(true);
                    }
                } else {
                    confirm = 0;
                    btnShopPercentageSetSubmit.setBackgroundResource(R.drawable.button_gray);
                    btnShopPercentageSetSubmit.setClickable(false);
                }
                System.out.println("cbShopPercentageSet isClecked== " + cbChecked);
            }
        });

        // Only five fields are registered here; the self-take field is not one of them, so its
        // content has no effect on whether submit is enabled. Results arrive through the listener
        // set on the next statement.
        TextChangeCheckUtil.TextChangeListener textChangeListener = new TextChangeCheckUtil.TextChangeListener(btnShopPercentageSetSubmit);
        textChangeListener.addTextViewAndEditText(etShopPercentageSetPt, etShopPercentageSetPsSj,
                etShopPercentageSetDbSj, etShopPercentageSetFwSj, etShopPercentageSetYxSj);
        TextChangeCheckUtil.setChangeListener(new TextChangeCheckUtil.ITextChangeListener() {
            @Override
            public void textChange(boolean hasContent) {
                PercentageSetActivity.this.hasContent = hasContent;
                if (hasContent && cbChecked) {
                    btnShopPercentageSetSubmit.setBackgroundResource(R.drawable.button_succeed_select);
                    btnShopPercentageSetSubmit.setClickable(true);
                } else {
                    btnShopPercentageSetSubmit.setBackgroundResource(R.drawable.button_gray);
                    btnShopPercentageSetSubmit.setClickable(false);
                }
            }
        });

        // Submit starts disabled until the content and checkbox conditions are both met.
        btnShopPercentageSetSubmit.setClickable(false);
    }

    private void addTextWatchers() {
        etShopPercentageSetPt.addTextChangedListener(this);
        etShopPercentageSetZq.addTextChangedListener(this);
        etShopPercentageSetPsSj.addTextChangedListener(this);
        etShopPercentageSetDbSj.addTextChangedListener(this);
        etShopPercentageSetFwSj.addTextChangedListener(this);
        etShopPercentageSetYxSj.addTextChangedListener(this);
    }

    /**
     * Both spinners map their selection to a 0/1 flag. An item equal to "是" gives 1, and any other
     * item gives 0.
     */
    private void setupSpinners() {
        deductAdapter = ArrayAdapter.createFromResource(this, R.array.select_t_f, R.layout.item_spinner_text);
        todakuanAdapter = ArrayAdapter.createFromResource(this, R.array.select_t_f, R.layout.item_spinner_text);

        spinnerShopPercentageSet1.setAdapter(deductAdapter);
        spinnerShopPercentageSet2.setAdapter(todakuanAdapter);

        spinnerShopPercentageSet1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if ("是".equals(deductAdapter.getItem(i))) {
                    deductOffline = 1;
                } else {
                    deductOffline = 0;
                }
                System.out.println("spinner_shop_percentage_set_1 is_deduct_offline== " + deductOffline);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinnerShopPercentageSet2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if ("是".equals(todakuanAdapter.getItem(i))) {
                    todakuan = 1;
                } else {
                    todakuan = 0;
                }
                System.out.println("spinner_shop_percentage_set_2 is_todakuan== " + todakuan);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinnerShopPercentageSet1.setVisibility(View.VISIBLE);
        spinnerShopPercentageSet2.setVisibility(View.VISIBLE);

    }

    /**
     * Platform-side values are read from the label views with the "%" removed, so "87.5%" is sent
     * as "87.5". Empty fields are sent as empty strings.
     */
    private void submit() {
        String strPt = etShopPercentageSetPt.getText().toString();
        String strZq = etShopPercentageSetZq.getText().toString();
        String strPsSj = etShopPercentageSetPsSj.getText().toString();
        String strPsPt = tvShopPercentageSetPsPt.getText().toString().replace("%", "");
        String strDbSj = etShopPercentageSetDbSj.getText().toString();
        String strDbPt = tvShopPercentageSetDbPt.getText().toString().replace("%", "");
        String strFwSj = etShopPercentageSetFwSj.getText().toString();
        String strFwPt = tvShopPercentageSetFwPt.getText().toString().replace("%", "");
        String strYxSj = etShopPercentageSetYxSj.getText().toString();
        String stryxPt = tvShopPercentageSetYxPt.getText().toString().replace("%", "");
        HashMap<String, String> map = new HashMap();
        map.put("username", username);
        map.put("password", password);
        map.put("foodprice_pt", strPt);
        map.put("selftake_pt", strZq);
        map.put("delivery_sj", strPsSj);
        map.put("delivery_pt", strPsPt);
        map.put("dabao_sj", strDbSj);
        map.put("dabao_pt", strDbPt);
        map.put("addservice_sj", strFwSj);
        map.put("addservice_pt", strFwPt);
        map.put("order_field_fee_sj", strYxSj);
        map.put("order_field_fee_pt", stryxPt);
        map.put("is_todakuan", String.valueOf(todakuan));
        map.put("is_confirm", String.valueOf(confirm));
        // An existing shop gets a save request keyed by shop_id. In add-shop mode the commission
        // fields are merged with the shop details collected in addShopBean and sent to the create
        // endpoint.
        if (!isAddShop) {
            map.put("shop_id", shopId);
            String url = HttpUrl.saveShopFenCheng;
            map.put("url", url);
            // The whole map, including its "url" entry, goes through
            // RequestParamsUtil.GetRequestMap before it is sent.
            HashMap<String, String> map_params = RequestParamsUtil.GetRequestMap(map);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map_params, url, callback, SAVE_MARK, PercentageSetActivity.this);
        } else {
            map.put("shopname", addShopBean.getShopname());
            map.put("orderphone", addShopBean.getOrderphone());
            map.put("category_id", addShopBean.getCategory_id());//主营业务 分类
            map.put("coordinate_x", addShopBean.getCoordinate_x());
            map.put("coordinate_y", addShopBean.getCoordinate_y());
            map.put("shopaddress", addShopBean.getShopaddress());

            map.put("tag", addShopBean.getTag());
            map.put("area_id", addShopBean.getArea_id());
            map.put("legal_person", addShopBean.getLegalPerson());
            map.put("shop_account", addShopBean.getShop_account());
            map.put("account_password", addShopBean.getPassword());
            map.put("show_food_license", "1");//是否显示食品经营许可证 1：是，0否
            map.put("business_license", addShopBean.getBusiness_license());
            map.put("food_license", addShopBean.getFood_license());
            map.put("quality_img", addShopBean.getQuality_img());
            map.put("headbankname", addShopBean.getHeadbankname());
            map.put("province", addShopBean.getProvince());
            map.put("city", addShopBean.getCity());
            map.put("bankname", addShopBean.getBankname());
            map.put("bankname_no", addShopBean.getBankname_no());
            map.put("bankusername", addShopBean.getBankusername());
            map.put("bankcard_no", addShopBean.getBankcard_no());
            // The confirmation card number is filled from the same bean value as bankcard_no.
            map.put("queren_bankcard_no", addShopBean.getBankcard_no());
            String createshopUrl = HttpUrl.createshopUrl;
            map.put("url", createshopUrl);
            HashMap<String, String> map_params = RequestParamsUtil.GetRequestMap(map);
            OkhttpUtils.getInstance().excuteOnUiThread(10, map_params, createshopUrl, callback, CREATE_SHOP_MARK, PercentageSetActivity.this);
        }

    }

    /**
     * Normalises a merchant-share field and shows the platform share in percentTv. Each setText
     * here fires afterTextChanged again for the focused field, so the early returns rely on that
     * second pass. A leading "." becomes "0.", and a trailing "." such as "12." is left alone
     * until more is typed. "12.345" is cut to "12.3". "00" becomes "0.0" and the share shows
     * "100%". "30" shows "70.0%". "150" becomes "100" and shows "0.0%". An empty field shows
     * "100%" and greys the label.
     */
    private void handlePercentInput(String str, TextView percentTv, EditText editText, TextView positiveTv) {
        if (!StringUtils.isEmpty(str)) {
            if (str.startsWith(".")) {
                editText.setText("0.");
                editText.setSelection(2);
                return;
            }
            int zqIndex = str.indexOf(".");
            if (zqIndex == str.length() - 1) {
                return;
            }
            double backward = Double.parseDouble(str);
            // More than one digit after the point: keep one decimal and let the re-entered call do
            // the rest.
            if (zqIndex > 0 && str.length() - zqIndex - 1 > 1) {
                String truncated = str.substring(0, zqIndex + 2);
                editText.setText(truncated);
                return;
            }
            // A multi-character zero such as "00" or "0.00" is rewritten as "0.0". A single "0"
            // falls through to the next branch and shows "100.0%".
            if (str.length() > 1 && 0 == (backward)) {
                if (!"0.0".equals(str))
                    editText.setText("0.0");
                if (null != percentTv)
                    percentTv.setText(String.format("%s%%", maxPercent));
            } else if (100 >= backward) {
                String text = String.valueOf(subtract(100, backward)) + "%";
                if (null != percentTv)
                    percentTv.setText(text);
            } else {
                editText.setText(maxPercent);
                if (null != percentTv)
                    percentTv.setText("0.0%");
            }
            // The label turns dark grey once the field holds a value and light grey when it is
            // empty.
            positiveTv.setTextColor(Color.parseColor("#333333"));
        } else {
            if (null != percentTv)
                percentTv.setText(String.format("%s%%", maxPercent));
            positiveTv.setTextColor(Color.parseColor("#999999"));
        }
        // setText puts the cursor at the start, so it is moved back to the end after every pass.
        editText.setSelection(editText.getText().length());
    }

    /**
     * Subtracts through BigDecimal built from the decimal string form of each double. This way a
     * result like 100 minus 87.3 comes out as 12.7, without the tail of binary rounding digits
     * that plain double subtraction can leave.
     */
    public static double subtract(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * One callback handles every request this screen sends; mark picks the branch.
     */
    BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // On failure the JSON is passed to ActivityUtils.processingAccountFreeze; nothing else
            // on the screen changes.
            ActivityUtils.processingAccountFreeze(PercentageSetActivity.this, jsonObj);

        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case SAVE_MARK:
                    // A save counts as successful only when data.shop_id is non-empty. The shopId
                    // field is overwritten with that value either way.
                    AddShopResponse baseResponse1 = gson.fromJson(jsonObj.toString(), AddShopResponse.class);
                    shopId = baseResponse1.data.shop_id;
                    if (!TextUtils.isEmpty(shopId)) {
                        finish();
                        UIUtils.showToastSafe("设置提成成功！");
                    } else {
                        UIUtils.showToastSafe(baseResponse1.errmsg);
                    }
                    break;
                case INFO_MARK:
                    // infoResponse is assigned before the fields are filled. When the commission
                    // field has focus, its watcher pass can then apply the allowed range from this
                    // response.
                    infoResponse = gson.fromJson(jsonObj.toString(), PercentageSetInfoResponse.class);

                    etShopPercentageSetPt.setText(infoResponse.getData().getFoodprice_pt());
                    etShopPercentageSetZq.setText(infoResponse.getData().getSelftake_pt());
                    etShopPercentageSetPsSj.setText(infoResponse.getData().getDelivery_sj());
                    etShopPercentageSetDbSj.setText(infoResponse.getData().getDabao_sj());
                    etShopPercentageSetFwSj.setText(infoResponse.getData().getAddservice_sj());
                    etShopPercentageSetYxSj.setText(infoResponse.getData().getOrder_field_fee_sj());
                    // The platform shares come back without a sign, so "%" is appended here to
                    // match what submit later strips.
                    tvShopPercentageSetPsPt.setText(String.format("%s%%",infoResponse.getData().getDelivery_pt()));
                    tvShopPercentageSetDbPt.setText(String.format("%s%%",infoResponse.getData().getDabao_pt()));
                    tvShopPercentageSetFwPt.setText(String.format("%s%%",infoResponse.getData().getAddservice_pt()));
                    tvShopPercentageSetYxPt.setText(String.format("%s%%",infoResponse.getData().getOrder_field_fee_pt()));

                    // Position 0 is chosen for "1" and position 1 for anything else. The spinner
                    // listener then updates todakuan from the selected item.
                    if ("1".equals(infoResponse.getData().getIs_todakuan())) {
                        spinnerShopPercentageSet2.setSelection(0);
                    } else {
                        spinnerShopPercentageSet2.setSelection(1);
                    }
                    // setChecked runs the checkbox listener, which also updates confirm and the
                    // submit button state.
                    if ("1".equals(infoResponse.getData().getIs_confirm())) {
                        cbShopPercentageSet.setChecked(true);
                    } else {
                        cbShopPercentageSet.setChecked(false);
                    }
                    // For an existing shop whose can_set_shop_commission is "0", the two
                    // commission fields are locked and the submit button is disabled and hidden.
                    // An empty or missing value leaves them editable.
                    if ((!isAddShop) && !TextUtils.isEmpty(infoResponse.getData().getCan_set_shop_commission()) && infoResponse.getData().getCan_set_shop_commission().equals("0")) {
                        etShopPercentageSetPt.setEnabled(false);
                        etShopPercentageSetZq.setEnabled(false);
                        btnShopPercentageSetSubmit.setEnabled(false);
                        btnShopPercentageSetSubmit.setVisibility(View.GONE);
                    }
                    break;
                case CREATE_SHOP_MARK:

                    AddShopResponse baseResponse = gson.fromJson(jsonObj.toString(), AddShopResponse.class);

                    // On success, "source" is stored as "addShop" before HomeActivity is started
                    // and this screen finishes. The toast depends first on shop_status "0", then
                    // on role type groups; other role types get no toast.
                    if (!TextUtils.isEmpty(baseResponse.data.shop_id)) {
                        Intent intent = new Intent(PercentageSetActivity.this, HomeActivity.class);
                        prefs.edit().putString("source", "addShop").apply();
                        startActivity(intent);
                        finish();
                        if ("0".equals(baseResponse.data.shop_status)) {
                            UIUtils.showToastSafe("店铺信息提交成功，已列入审核通过列表！");
                        } else if ("2".equals(roleType) || "6".equals(roleType) || "8".equals(roleType)) {
                            UIUtils.showToastSafe("店铺信息提交成功，已列入未审核列表，等待总部审核！");
                        } else if ("0".equals(roleType) || "3".equals(roleType)) {
                            UIUtils.showToastSafe("店铺信息提交成功，已列入未审核列表，前往PC后台审核！");
                        }
                    } else {
                        UIUtils.showToastSafe(baseResponse.errmsg);
                    }
                    break;
            }
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity without finishing this screen.
            Intent intent = new Intent(PercentageSetActivity.this, LoginActivity.class);
            PercentageSetActivity.this.startActivity(intent);
        }

        @Override
        public void requstJsonError(Object object, int mark, Exception e) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    @OnClick({R.id.btn_shop_percentage_set_submit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_shop_percentage_set_submit://保存完成
                submit();
                break;
        }
    }

    /**
     * A back press with repeat count 0 finishes the screen. Repeated key events while the key is
     * held go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    /**
     * The commission and self-take fields follow the same steps: fix a leading point, cut to one
     * decimal, cap at 40, then for role types 2 and 6 clamp to the server range. With a range of
     * "5" to "20", typing "3" is replaced by "5". Typing "45" first becomes "40.0". The cost
     * fields go through handlePercentInput.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (etShopPercentageSetPt.hasFocus()) {
            String strPt = etShopPercentageSetPt.getText().toString().trim();
            if (!StringUtils.isEmpty(strPt)) {
                if (strPt.startsWith(".")) {
                    etShopPercentageSetPt.setText("0.");
                    etShopPercentageSetPt.setSelection(2);
                    return;
                }
                int ptIndex = strPt.indexOf(".");
                if (ptIndex > 0 && strPt.length() - ptIndex - 1 > 1) {
                    String truncated = strPt.substring(0, ptIndex + 2);
                    etShopPercentageSetPt.setText(truncated);
                    return;
                }
                double Pt = Double.parseDouble(strPt);
                // The range checks below still compare against the parsed value from before this
                // replacement.
                if (Pt > 40) {
                    etShopPercentageSetPt.setText("40.0");
                }
                // The try block catches any exception thrown while the range is parsed or
                // compared, for example a range string that is not a number, and prints it; the
                // field keeps its current text.
                try {
                    if (roleType.equals("2") || roleType.equals("6")) {
                        if (!(infoResponse == null) && !(infoResponse.getData().fencheng_range == null)) {
                            if (!TextUtils.isEmpty(infoResponse.getData().fencheng_range.waimai_min) && !TextUtils.isEmpty(infoResponse.getData().fencheng_range.waimai_max)) {
                                if (Pt < Double.parseDouble(infoResponse.getData().fencheng_range.waimai_min)) {
                                    etShopPercentageSetPt.setText(infoResponse.getData().fencheng_range.waimai_min);
                                }
                                if (Pt > Double.parseDouble(infoResponse.getData().fencheng_range.waimai_max)) {
                                    etShopPercentageSetPt.setText(infoResponse.getData().fencheng_range.waimai_max);
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    System.out.println("测试：" + e.toString());
                }
                // Unlike the cost fields, these two have no platform-side label to update; only
                // the caption colour changes.
                tvPercentPt.setTextColor(Color.parseColor("#333333"));
            } else {
                tvPercentPt.setTextColor(Color.parseColor("#999999"));
            }
            etShopPercentageSetPt.setSelection(etShopPercentageSetPt.getText().length());
        }
        if (etShopPercentageSetZq.hasFocus()) {
            String strZq = etShopPercentageSetZq.getText().toString().trim();
            if (!StringUtils.isEmpty(strZq)) {
                if (strZq.startsWith(".")) {
                    etShopPercentageSetZq.setText("0.");
                    etShopPercentageSetZq.setSelection(2);
                    return;
                }
                int zqIndex = strZq.indexOf(".");
                if (zqIndex > 0 && strZq.length() - zqIndex - 1 > 1) {
                    String truncated = strZq.substring(0, zqIndex + 2);
                    etShopPercentageSetZq.setText(truncated);
                    return;
                }
                double Zq = Double.parseDouble(strZq);
                if (Zq > 40) {
                    etShopPercentageSetZq.setText("40.0");
                }
                try {
                    if (roleType.equals("2") || roleType.equals("6")) {
                        if (!(infoResponse == null) && !(infoResponse.getData().fencheng_range == null)) {
                            if (!TextUtils.isEmpty(infoResponse.getData().fencheng_range.self_min) && !TextUtils.isEmpty(infoResponse.getData().fencheng_range.self_max)) {
                                if (Zq < Double.parseDouble(infoResponse.getData().fencheng_range.self_min)) {
                                    etShopPercentageSetZq.setText(infoResponse.getData().fencheng_range.self_min);
                                }
                                if (Zq > Double.parseDouble(infoResponse.getData().fencheng_range.self_max)) {
                                    etShopPercentageSetZq.setText(infoResponse.getData().fencheng_range.self_max);
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    System.out.println("测试：" + e.toString());
                }
                tvPercentZq.setTextColor(Color.parseColor("#333333"));
            } else {
                tvPercentZq.setTextColor(Color.parseColor("#999999"));
            }
            etShopPercentageSetZq.setSelection(etShopPercentageSetZq.getText().length());
        }
        // Each cost field passes its own platform label and caption to handlePercentInput.
        if (etShopPercentageSetPsSj.hasFocus()) {
            String strPs = etShopPercentageSetPsSj.getText().toString().trim();
            handlePercentInput(strPs, tvShopPercentageSetPsPt, etShopPercentageSetPsSj, tvPercentPs);
        }
        if (etShopPercentageSetDbSj.hasFocus()) {
            String strDb = etShopPercentageSetDbSj.getText().toString().trim();
            handlePercentInput(strDb, tvShopPercentageSetDbPt, etShopPercentageSetDbSj, tvPercentDb);
        }
        if (etShopPercentageSetFwSj.hasFocus()) {
            String strFw = etShopPercentageSetFwSj.getText().toString().trim();
            handlePercentInput(strFw, tvShopPercentageSetFwPt, etShopPercentageSetFwSj, tvPercentFw);

        }
        if (etShopPercentageSetYxSj.hasFocus()) {
            String strYx = etShopPercentageSetYxSj.getText().toString().trim();
            handlePercentInput(strYx, tvShopPercentageSetYxPt, etShopPercentageSetYxSj, tvPercentYx);
        }
    }


    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        openWithdraw = prefs.getInt("is_open_withdraw", 0);
        roleType = prefs.getString("role_type", "");
        shopId = getIntent().getStringExtra("shopId");
        isAddShop = getIntent().getBooleanExtra("isAddShop", false);
        if (isAddShop) {
            addShopBean = getIntent().getExtras().getParcelable("addShopBean");
        }
        gson = new Gson();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_shop_percentage_set);
        ButterKnife.bind(this);

        toolbar.setTitleText("设置提成");
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        setupSpinners();
        setupListeners();
        addTextWatchers();
        // Only an existing shop loads its current values and shows a save label on the button. In
        // add-shop mode the fields start empty.
        if (!isAddShop) {
            getShopInfo(INFO_MARK);
            btnShopPercentageSetSubmit.setText("保存");
        }
        // The commission field takes focus so that its watcher branch runs when the info response
        // fills it.
        etShopPercentageSetPt.setFocusable(true);
        etShopPercentageSetPt.setFocusableInTouchMode(true);
        etShopPercentageSetPt.requestFocus();

        // This row is always hidden, so spinner 1 is not shown to the user.
        llPercentageSet1.setVisibility(View.GONE);
        if(!isAddShop){
            // Cost fields and spinners are read-only for role types 2 and 6
            if ("2".equals(roleType) || "6".equals(roleType)) {
                etShopPercentageSetPsSj.setEnabled(false);
                etShopPercentageSetDbSj.setEnabled(false);
                etShopPercentageSetFwSj.setEnabled(false);
                etShopPercentageSetYxSj.setEnabled(false);
                spinnerShopPercentageSet1.setEnabled(false);
                spinnerShopPercentageSet2.setEnabled(false);
            }
        }
    }


}
