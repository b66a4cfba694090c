/*
 * Lets a shop edit its preset order fields, which are either free-text input fields or select
 * fields whose values each carry a price and an open/closed status. loadOptions requests the
 * shop's order_field info. On LOAD_MARK the callback parses the reply with Gson into orderFields,
 * init rebuilds ll_content with one row view per field, and the ps-only checkbox is set from the
 * reply. The user then adds, edits or deletes rows in place. saveOptions walks ll_content's
 * children, turns them back into PresentValue objects, serializes them to JSON and posts them
 * under SAVE_MARK; a successful save closes the screen. The row views, not orderFields, hold the
 * state that gets saved.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.preset.OpenCloseBean;
import com.velnora.lewaimai.shop.bean.shop.GetPresentResponse;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.PresentTypeValue;
import com.velnora.lewaimai.shop.bean.shop.PresentValue;
import com.velnora.lewaimai.shop.function.lewaimaishop.AdActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class PresetOptionActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    LinearLayout iv_back;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_add_select)
    TextView tv_add_select;
    @BindView(R.id.tv_add_input)
    TextView tv_add_input;
    @BindView(R.id.iv_tips)
    ImageView iv_tips;
    @BindView(R.id.dialog_tips)
    View dialog_tips;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    /**
     * Kept in step with psOnly. Its state is sent as "1" or "0" on save and is set from
     * open_order_field_ps_only on load.
     */
    @BindView(R.id.cb_only)
    CheckBox cb_only;
    /**
     * Credentials and shop id are filled in initData and passed into both the load and the save
     * request.
     */
    private SharedPreferences prefs;
    private String username;
    private String password;
    private String shopId;
    /**
     * Replaced by a newly built picker on every showOpenClosePicker call, so only the latest
     * picker is referenced.
     */
    OptionsPickerView pickerView;

    /**
     * Marks handed to OkhttpUtils and passed back to callback, which switches on them to tell a
     * save reply from a load reply and to pick the failure toast.
     */
    private static final int SAVE_MARK = 1;
    private static final int LOAD_MARK = 2;
    /**
     * Sent as "1" when true and "0" when false. It changes only through a cb_only click or a load
     * reply.
     */
    private boolean psOnly = false;

    /**
     * Fields from the last load reply. Only init reads them, so edits made afterwards live in the
     * row views and never flow back here.
     */
    private ArrayList<PresentValue> orderFields = new ArrayList<>();

    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {

            // A mark other than SAVE_MARK or LOAD_MARK is ignored.
            switch (mark) {
                case SAVE_MARK:
                    UIUtils.showToastSafe("设置成功！");
                    finish();
                    break;
                case LOAD_MARK:
                    Gson gson = new Gson();
                    GetPresentResponse response = gson.fromJson(jsonObj.toString(), GetPresentResponse.class);
                    // Clearing first means a repeated load replaces the list instead of appending
                    // duplicates.
                    orderFields.clear();
                    orderFields.addAll(response.data.order_field);
                    // init must run after orderFields is refilled, because it builds the rows from
                    // that list.
                    init();
                    // Only the exact string "0" unchecks the box; any other value checks it.
                    if (response.data.open_order_field_ps_only.equals("0")) {
                        psOnly = false;
                        cb_only.setChecked(false);
                    } else {
                        psOnly = true;
                        cb_only.setChecked(true);
                    }
                    break;
            }
        }

        // OkhttpUtils shows the network, password and errmsg messages; a failure without errmsg
        // or a malformed reply shows a toast here, so a failed load or save is reported.
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            if (TextUtils.isEmpty(jsonObj.optString("errmsg"))) {
                showRequestError(mark);
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
            showRequestError(mark);
        }

        @Override
        public void requestPassWordError(int mark) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }
    };
    /**
     * Two picker entries in a fixed order: index 0 is 开启 and index 1 is 关闭. showOpenClosePicker
     * relies on this order when preselecting.
     */
    private ArrayList<OpenCloseBean> openCloseOptions = new ArrayList<>();

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // The shop id comes from the launching intent's "shopid" extra and is sent with both
        // requests.
        shopId = getIntent().getStringExtra("shopid");

        OpenCloseBean bean1 = new OpenCloseBean();
        bean1.choose = "开启";
        OpenCloseBean bean2 = new OpenCloseBean();
        bean2.choose = "关闭";
        openCloseOptions.add(bean1);
        openCloseOptions.add(bean2);
    }

    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in the
        // content views. loadOptions then starts the first fetch.
        setContentView(R.layout.activity_preset_option);
        ButterKnife.bind(this);
        loadOptions();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.tv_add_select, R.id.tv_add_input, R.id.iv_tips, R.id.tv_close, R.id.ll_outside, R.id.cb_only, R.id.tv_show_course})
    public void onClick(View v) {
        // Every bound click arrives here and is routed by view id. An id with no case does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_show_course:
                Intent intent = new Intent(PresetOptionActivity.this, AdActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("url", "https://tutorial.example/school_article/181.html");
                startActivity(intent);
                break;
            case R.id.cb_only:
                // The checkbox has already toggled by the time the click arrives, so psOnly takes
                // the new state.
                psOnly = cb_only.isChecked();
                break;
            case R.id.tv_close:
            case R.id.ll_outside:
                dialog_tips.setVisibility(View.GONE);
                break;
            case R.id.iv_tips:
                // The tips icon toggles the panel. Only showing it plays the entry animation.
                if (dialog_tips.getVisibility() == View.VISIBLE) {
                    dialog_tips.setVisibility(View.GONE);
                } else {
                    dialog_tips.setVisibility(View.VISIBLE);
                    Animation scaleUp = AnimationUtils.loadAnimation(this, R.anim.window_entry_bottom);
                    dialog_tips.startAnimation(scaleUp);
                    scaleUp.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Sets the panel visible again once the entry animation finishes, so
                            // it stays shown.
                            dialog_tips.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }
                break;
            case R.id.tv_add_input:
                addInputRow();
                break;
            case R.id.tv_add_select:
                addSelectRow();
                break;
            case R.id.tv_save:
                saveOptions();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Inserts an empty input-field row at index 0 of ll_content, so new rows appear first and are
     * saved first. The EditTexts are not used here; saveOptions finds them again by id.
     */
    private void addInputRow() {
        View item = UIUtils.inflate(R.layout.item_input_key);
        LinearLayout ll_delete = (LinearLayout) item.findViewById(R.id.ll_delete);
        EditText et_name = (EditText) item.findViewById(R.id.et_name);
        EditText et_tips = (EditText) item.findViewById(R.id.et_tips);
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes only this row from the field list.
                ll_content.removeView(item);
            }
        });
        ll_content.addView(item, 0);
    }

    /**
     * Builds an empty select-field row at the top of the list. The local ll_content shadows the
     * field: it is this row's own list of values.
     */
    private void addSelectRow() {
        View item = UIUtils.inflate(R.layout.item_select_key);
        LinearLayout ll_delete = (LinearLayout) item.findViewById(R.id.ll_delete);
        EditText et_name = (EditText) item.findViewById(R.id.et_name);
        LinearLayout ll_content = (LinearLayout) item.findViewById(R.id.ll_content);
        LinearLayout ll_add = (LinearLayout) item.findViewById(R.id.ll_add);
        ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Qualified with the activity so the whole row leaves the outer field list rather
                // than the row's value list.
                PresetOptionActivity.this.ll_content.removeView(item);
            }
        });
        // Each tap appends one blank value row to the end of this row's value list. Its status
        // text starts as whatever the layout provides.
        ll_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View item = UIUtils.inflate(R.layout.item_select_key_item);
                EditText et_value = (EditText) item.findViewById(R.id.et_value);
                EditText et_price = (EditText) item.findViewById(R.id.et_price);
                LinearLayout ll_open = (LinearLayout) item.findViewById(R.id.ll_open);
                TextView tv_status = (TextView) item.findViewById(R.id.tv_status);
                ImageView iv_delete = (ImageView) item.findViewById(R.id.iv_delete);
                ll_open.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shows the shared 开启/关闭 picker, which writes the chosen text into this
                        // value's tv_status.
                        showOpenClosePicker(tv_status);
                    }
                });
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Refers to the row's value list captured above, so only this value is
                        // removed.
                        ll_content.removeView(item);
                    }
                });
                ll_content.addView(item);
            }
        });
        this.ll_content.addView(item, 0);

    }

    /**
     * Rebuilds the whole field list from the row views in display order. The first empty field
     * name, select row with no values, or empty value name shows a toast and returns, so nothing
     * is sent.
     */
    private void saveOptions() {
        ArrayList<PresentValue> values = new ArrayList<>();
        // A child with an et_tips view is treated as an input row; every other child is treated as
        // a select row.
        for (int i = 0; i < ll_content.getChildCount(); i++) {
            View child = ll_content.getChildAt(i);
            //输入框
            if (child.findViewById(R.id.et_tips) != null) {
                EditText et_name = (EditText) child.findViewById(R.id.et_name);
                EditText et_tips = (EditText) child.findViewById(R.id.et_tips);
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    UIUtils.showToastSafe("请输入字段名！");
                    return;
                }
                PresentValue value = new PresentValue();

                value.name = et_name.getText().toString();
                value.content = et_tips.getText().toString();
                // Input rows are saved as type "2" and select rows as type "1". init uses the same
                // codes to rebuild them.
                value.type = "2";
                values.add(value);
            } else {
                EditText et_name = (EditText) child.findViewById(R.id.et_name);
                if (TextUtils.isEmpty(et_name.getText().toString())) {
                    UIUtils.showToastSafe("请输入字段名！");
                    return;
                }
                PresentValue value = new PresentValue();
                value.name = et_name.getText().toString();
                value.type = "1";
                LinearLayout ll_content = (LinearLayout) child.findViewById(R.id.ll_content);
                // A select row with zero value rows blocks the save.
                if (ll_content.getChildCount() == 0) {
                    UIUtils.showToastSafe("请添加选项值！");
                    return;
                }
                ArrayList<PresentTypeValue> typeValues = new ArrayList<>();
                for (int j = 0; j < ll_content.getChildCount(); j++) {
                    EditText et_value = (EditText) ll_content.getChildAt(j).findViewById(R.id.et_value);
                    EditText et_price = (EditText) ll_content.getChildAt(j).findViewById(R.id.et_price);
                    TextView tv_status = (TextView) ll_content.getChildAt(j).findViewById(R.id.tv_status);
                    if (TextUtils.isEmpty(et_value.getText().toString())) {
                        UIUtils.showToastSafe("请输入选项值！");
                        return;
                    }
                    PresentTypeValue typeValue = new PresentTypeValue();
                    typeValue.name = et_value.getText().toString();
                    // An empty price is sent as "0", while a typed price such as "3.5" is sent
                    // unchanged.
                    typeValue.price = TextUtils.isEmpty(et_price.getText().toString()) ? "0" : et_price.getText().toString();
                    // The status text maps back to a flag: 开启 becomes "1", and anything else,
                    // including 关闭, becomes "0".
                    typeValue.is_open = tv_status.getText().toString().equals("开启") ? "1" : "0";
                    typeValues.add(typeValue);
                }
                value.value = typeValues;
                values.add(value);
            }
        }
        String url = HttpUrl.set_order_filed;
        // The list is serialized as one JSON array and sent with the ps-only flag. The reply is
        // handled under SAVE_MARK.
        String postDatas = new Gson().toJson(values);
        HashMap<String, String> map = GetShopInfoRequest.SetOrderFiledInfoRequest(username, password, url, shopId, postDatas, psOnly ? "1" : "0");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, SAVE_MARK, this);
    }

    /**
     * Clears ll_content and recreates one row per loaded field, appending in server order. Any
     * type other than "2" is built as a select row with its value rows pre-filled. The new rows
     * get the same delete, add and picker listeners as rows the user adds.
     */
    private void init() {
        ll_content.removeAllViews();
        for (int i = 0; i < orderFields.size(); i++) {
            if (orderFields.get(i).type.equals("2")) {
                final View item = UIUtils.inflate(R.layout.item_input_key);
                LinearLayout ll_delete = (LinearLayout) item.findViewById(R.id.ll_delete);
                EditText et_name = (EditText) item.findViewById(R.id.et_name);
                EditText et_tips = (EditText) item.findViewById(R.id.et_tips);
                et_name.setText(orderFields.get(i).name);
                et_tips.setText(orderFields.get(i).content);
                ll_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ll_content.removeView(item);
                    }
                });
                ll_content.addView(item);
            } else {
                final View item = UIUtils.inflate(R.layout.item_select_key);
                LinearLayout ll_delete = (LinearLayout) item.findViewById(R.id.ll_delete);
                EditText et_name = (EditText) item.findViewById(R.id.et_name);
                et_name.setText(orderFields.get(i).name);
                // Shadows the field with this row's value list. It is final so the listeners below
                // can capture it.
                final LinearLayout ll_content = (LinearLayout) item.findViewById(R.id.ll_content);
                LinearLayout ll_add = (LinearLayout) item.findViewById(R.id.ll_add);
                ll_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PresetOptionActivity.this.ll_content.removeView(item);
                    }
                });
                for (int j = 0; j < orderFields.get(i).value.size(); j++) {
                    final View valueItem = UIUtils.inflate(R.layout.item_select_key_item);
                    EditText et_value = (EditText) valueItem.findViewById(R.id.et_value);
                    et_value.setText(orderFields.get(i).value.get(j).name);
                    EditText et_price = (EditText) valueItem.findViewById(R.id.et_price);
                    et_price.setText(orderFields.get(i).value.get(j).price);
                    LinearLayout ll_open = (LinearLayout) valueItem.findViewById(R.id.ll_open);
                    final TextView tv_status = (TextView) valueItem.findViewById(R.id.tv_status);
                    // An is_open of "0" shows 关闭 and any other value shows 开启. This is the inverse
                    // of the mapping in saveOptions.
                    tv_status.setText(orderFields.get(i).value.get(j).is_open.equals("0") ? "关闭" : "开启");
                    ImageView iv_delete = (ImageView) valueItem.findViewById(R.id.iv_delete);
                    ll_open.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            showOpenClosePicker(tv_status);
                        }
                    });
                    iv_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ll_content.removeView(valueItem);
                        }
                    });
                    // Value rows are appended in the order of the loaded value list.
                    ll_content.addView(valueItem);
                }
                ll_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        View item = UIUtils.inflate(R.layout.item_select_key_item);
                        EditText et_value = (EditText) item.findViewById(R.id.et_value);
                        EditText et_price = (EditText) item.findViewById(R.id.et_price);
                        LinearLayout ll_open = (LinearLayout) item.findViewById(R.id.ll_open);
                        TextView tv_status = (TextView) item.findViewById(R.id.tv_status);
                        ImageView iv_delete = (ImageView) item.findViewById(R.id.iv_delete);
                        ll_open.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showOpenClosePicker(tv_status);
                            }
                        });
                        iv_delete.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ll_content.removeView(item);
                            }
                        });
                        ll_content.addView(item);
                    }
                });
                // Appended rather than inserted at index 0, so the loaded order is kept on screen.
                PresetOptionActivity.this.ll_content.addView(item);

            }
        }
    }

    /**
     * A failed save asks the user to retry, and any other mark reports a failed load.
     */
    private void showRequestError(int mark) {
        UIUtils.showToastSafe(mark == SAVE_MARK ? "保存失败，请重试！" : "加载失败，请返回重试！");
    }

    public void loadOptions() {
        String url = HttpUrl.getshopinfoUrl;
        // Requests only the "order_field" part of the shop info, under LOAD_MARK.
        HashMap<String, String> map = GetShopInfoRequest.GetShopInfoRequest(username, password, url, shopId, "order_field");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, url, callback, LOAD_MARK, this);
    }

    /**
     * Opens a one-column picker over openCloseOptions. Confirming a choice writes that entry's
     * picker text into textView.
     */
    public void showOpenClosePicker(final TextView textView) {

        pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int optionsOne, int optionsTwo, int optionsThree, View view) {
                // Only the first column index is used, because the picker has a single column.
                String opt1tx = openCloseOptions.get(optionsOne).getPickerViewText();

                textView.setText(opt1tx);
            }
        }).setCancelColor(Color.parseColor("#999999"))
                .setSubmitColor(Color.parseColor("#4CAF50"))
                .setDividerColor(Color.parseColor("#E7E7E7"))
                .setTextColorCenter(Color.parseColor("#333333"))
                .setContentTextSize(17)
                .setLineSpacingMultiplier(2.5f)
                .build();
        pickerView.setPicker(openCloseOptions);
        // A 开启 label preselects index 0. Any other text, including empty, preselects 关闭 at index
        // 1.
        if (textView.getText().toString().equals("开启")) {
            pickerView.setSelectOptions(0);
        } else {
            pickerView.setSelectOptions(1);
        }
        pickerView.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
