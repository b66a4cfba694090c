/*
 * Shows a form for one goods category and sends it to the server as a new or changed category.
 * initData reads the shop id and, in edit mode, the category to change, and initView copies that
 * category into the inputs and the must, notSingle, weekShow and weeks fields. Taps flip those
 * fields, and showStates repaints the switches and the day list from them. The toolbar menu calls
 * save(), which checks the inputs and posts the fields as JSON. On success, callBack sets a
 * shared-preferences flag and closes the screen.
 */
package com.velnora.lewaimai.shop.function.goods;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.goodstype.GetLv1ListResponse;
import com.velnora.lewaimai.shop.bean.shop.AddClass;
import com.velnora.lewaimai.shop.bean.shop.AddClassifyRequest;
import com.velnora.lewaimai.shop.bean.shop.UpdateClassifyRequest;
import com.velnora.lewaimai.shop.databinding.ActivityEditClassifyBinding;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Adds (mode 0) or edits (mode 1, extra classInfo) a goods category of the shop (extra shopid):
 * its name and number, whether a customer must choose from it (extra must lists the categories
 * that are must-choose already), whether its goods can't be ordered alone, and the weekdays it
 * shows on. Saved, the list reloads when it is shown again.
 */
public class EditClassifyActivity extends BaseActivity {
    /**
     * Set by the category list before it starts this screen: 0 adds, 1 edits.
     */
    public static int mode = 0;
    /**
     * Mark passed with the save request and echoed back to callBack, so requestSuccess acts only
     * on the save reply.
     */
    private static final int MARK_SAVE = 1;
    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private ActivityEditClassifyBinding binding;
    private SharedPreferences prefs;
    private String shopId;
    private GetLv1ListResponse.Lv1ListInfo.GoodsClassify classInfo;
    private boolean must;
    private boolean notSingle;
    private boolean weekShow;
    /**
     * One flag per weekday in WEEK_NAMES order, index 0 being 周一. save() sends index i as day
     * number i + 1. All seven start true, so a new category shows every day.
     */
    private boolean[] weeks = {true, true, true, true, true, true, true};

    private BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_SAVE) {
                UIUtils.showToastSafe(mode == 1 ? "修改成功" : "添加成功");
                // apply() updates the in-memory preferences at once, so any reader of
                // "classrefresh" sees true as soon as this screen finishes.
                prefs.edit().putBoolean("classrefresh", true).apply();
                finish();
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // optString gives "" when the reply has no errmsg, so the toast can be empty. The
            // other failure callbacks stay silent.
            UIUtils.showToastSafe(jsonObj.optString("errmsg"));
        }

        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception ex) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception ex) {
        }
    };

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        shopId = getIntent().getStringExtra("shopid");
        // Only edit mode reads the category. In add mode classInfo stays null, so initView leaves
        // the inputs blank and save() takes the insert path.
        if (mode == 1) {
            classInfo = (GetLv1ListResponse.Lv1ListInfo.GoodsClassify) getIntent().getSerializableExtra("classInfo");
        }
    }

    @Override
    public void initView() {
        binding = ActivityEditClassifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.setTitleText(mode == 1 ? "编辑分类" : "新增分类");
        binding.toolbar.setMenuText("确认");
        binding.toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                save();
            }
        });
        // The extra may be absent. Then mustList is null and tvMust is left empty.
        @SuppressWarnings("unchecked")
        ArrayList<GetLv1ListResponse.Lv1ListInfo.ClassifyInfo> mustList =
                (ArrayList<GetLv1ListResponse.Lv1ListInfo.ClassifyInfo>) getIntent().getSerializableExtra("must");
        StringBuilder mustNames = new StringBuilder();
        if (mustList != null) {
            for (GetLv1ListResponse.Lv1ListInfo.ClassifyInfo info : mustList) {
                // The 、 goes before every name except the first, so names A and B give "A、B".
                mustNames.append(mustNames.length() > 0 ? "、" : "").append(info.name);
            }
        }
        binding.tvMust.setText(mustNames.length() > 0 ? "已设为必选：" + mustNames : "");
        if (classInfo != null) {
            binding.etClassName.setText(classInfo.name);
            binding.etTag.setText(classInfo.tag);
            // Only the string "1" turns a flag on. Any other value, null included, leaves it off.
            must = "1".equals(classInfo.nature_type);
            notSingle = "1".equals(classInfo.not_single);
            weekShow = "1".equals(classInfo.is_weekshow);
            // A null or empty week list keeps all seven days on. Otherwise week [1, 3] leaves only
            // 周一 and 周三 on.
            if (classInfo.week != null && !classInfo.week.isEmpty()) {
                for (int i = 0; i < weeks.length; i++) {
                    weeks[i] = classInfo.week.contains(i + 1);
                }
            }
        }
        binding.ivMust.setOnClickListener(this);
        binding.ivNo.setOnClickListener(this);
        binding.ivWeek.setOnClickListener(this);
        binding.tvShowTime.setOnClickListener(this);
        showStates();
    }

    private void showStates() {
        binding.ivMust.setImageResource(must ? R.mipmap.btn_on : R.mipmap.btn_off);
        binding.ivNo.setImageResource(notSingle ? R.mipmap.btn_on : R.mipmap.btn_off);
        binding.ivWeek.setImageResource(weekShow ? R.mipmap.btn_on : R.mipmap.btn_off);
        // The day list shows only while weekShow is on, but its text is still kept up to date.
        binding.tvShowTime.setVisibility(weekShow ? View.VISIBLE : View.GONE);
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < weeks.length; i++) {
            if (weeks[i]) {
                // Names are joined with no separator, so Monday and Tuesday show as "周一周二".
                days.append(WEEK_NAMES[i]);
            }
        }
        binding.tvShowTime.setText(days);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivMust) {
            must = !must;
        } else if (v == binding.ivNo) {
            notSingle = !notSingle;
        } else if (v == binding.ivWeek) {
            weekShow = !weekShow;
        } else if (v == binding.tvShowTime) {
            // The dialog ticks a copy. Cancelling leaves weeks untouched, and only 确定 replaces
            // weeks with the copy.
            final boolean[] picked = weeks.clone();
            new AlertDialog.Builder(this).setTitle("显示时间")
                    .setMultiChoiceItems(WEEK_NAMES, picked, new DialogInterface.OnMultiChoiceClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                            picked[which] = isChecked;
                        }
                    })
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            weeks = picked;
                            showStates();
                        }
                    }).show();
            // Returns early because weeks does not change until 确定, and that handler calls
            // showStates itself.
            return;
        }
        // Each of the three switches toggles one flag and then repaints through this call.
        showStates();
    }

    private void save() {
        AddClass fields = new AddClass();
        fields.name = binding.etClassName.getText().toString().trim();
        fields.tag = binding.etTag.getText().toString().trim();
        // Both inputs are trimmed first, so a name of only spaces counts as empty. The name is
        // checked before the number.
        if (TextUtils.isEmpty(fields.name)) {
            UIUtils.showToastSafe("分类名不能为空");
            return;
        }
        if (TextUtils.isEmpty(fields.tag)) {
            UIUtils.showToastSafe("分类编号不能为空");
            return;
        }
        fields.nature_type = must ? "1" : "0";
        fields.not_single = notSingle ? "1" : "0";
        fields.is_weekshow = weekShow ? "1" : "0";
        // Rebuilt from weeks as day numbers, so only Saturday and Sunday on gives [6, 7].
        fields.week = new ArrayList<>();
        for (int i = 0; i < weeks.length; i++) {
            if (weeks[i]) {
                fields.week.add(i + 1);
            }
        }
        // An empty list is rejected only when weekShow is on. With weekShow off, an empty week
        // list is sent as it is.
        if (weekShow && fields.week.isEmpty()) {
            UIUtils.showToastSafe("请选择显示时间");
            return;
        }
        String username = prefs.getString("username", "");
        String password = prefs.getString("password", "");
        // All category fields go to the server as one JSON string inside the request parameters.
        String postFields = new Gson().toJson(fields);
        String url;
        HashMap<String, String> params;
        // Updating needs the original type_id. Mode 1 with no classInfo falls back to inserting a
        // new category.
        if (mode == 1 && classInfo != null) {
            url = HttpUrl.updatelv1Url;
            params = UpdateClassifyRequest.UpdateClassifyRequest(username, password, url, shopId, classInfo.type_id, postFields);
        } else {
            url = HttpUrl.insertlv1Url;
            params = AddClassifyRequest.AddClassifyRequest(username, password, url, shopId, postFields);
        }
        // The reply comes back to callBack tagged MARK_SAVE.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, url, callBack, MARK_SAVE, this);
    }
}
