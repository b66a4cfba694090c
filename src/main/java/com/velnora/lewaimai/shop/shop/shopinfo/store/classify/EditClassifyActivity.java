/*
 * Creates or edits a top-level goods category: its name, its tag and the weekdays it shows on. The
 * weekdays are picked in a bottom dialog with seven day boxes and an all-days box. The static
 * editMode is set by the caller before this screen starts. In initView it decides whether a
 * classInfo extra is read and prefilled, and in onMenuClick it picks the add or update URL and the
 * request state passed to the handler. selectedWeeks holds 1-based day numbers, is rebuilt from
 * the boxes each time the dialog is confirmed, and is sent as the week field. On success the
 * handler sets a classrefresh preference and closes the screen.
 */
package com.velnora.lewaimai.shop.shop.shopinfo.store.classify;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseStoreActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.AddClassifyRequest;
import com.velnora.lewaimai.shop.javabean.GoodsClassifyList;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import android.widget.CompoundButton;
import com.velnora.lewaimai.shop.base.BaseHandler;
import org.json.JSONObject;

public class EditClassifyActivity extends BaseStoreActivity implements View.OnClickListener {
    private Navigation navigation;
    private View rootView;
    private TextView weekText;
    private View timeDialogView;
    private Dialog timeDialog;
    private View commitButton;
    private CheckBox allCheckBox;
    private EditText classNameEdit;
    private EditText tagEdit;
    /**
     * Static, so it outlives this screen; it must be set before each start, as
     * GoodsClassifyActivity does, or the previous mode is reused.
     */
    public static int editMode = 0;// 编辑模式，0为新增，1为修改
    private GoodsClassifyList.GoodsClassify classInfo;
    private String shopId;
    private String[] weekNames = new String[]{"星期一", "星期二", "星期三", "星期四",
            "星期五", "星期六", "星期天"};
    /**
     * Day numbers 1 (Monday) to 7 (Sunday), matching a weekBoxes index plus one.
     */
    private List<Integer> selectedWeeks = new ArrayList<Integer>();
    /**
     * Boxes in order Monday to Sunday; index i stands for day i + 1 and for weekNames[i].
     */
    List<CheckBox> weekBoxes = new ArrayList<CheckBox>();
    private Handler handler = new EditClassifyHandler(this, this);

    private void showTimeDialog() {
        if (timeDialog == null) {
            if (timeDialogView == null) {
                initTimeDialog();
            }
            timeDialog = DialogUtils.BottonDialog(this, timeDialogView);
        }
        timeDialog.show();
    }

    /**
     * Must run only once: it appends to weekBoxes, so a second call would add seven more boxes.
     * initView calls it, and showTimeDialog skips it because timeDialogView is already set by
     * then.
     */
    private void initTimeDialog() {
        timeDialogView = View.inflate(this, R.layout.select_time_dialog, null);
        commitButton = timeDialogView.findViewById(R.id.tv_commit);
        commitButton.setOnClickListener(this);
        allCheckBox = (CheckBox) timeDialogView.findViewById(R.id.cb_all);
        weekBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_mon));
        weekBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_tues));
        weekBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_wednesday));
        weekBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_thursday));
        weekBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_friday));
        weekBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_saturday));
        weekBoxes.add((CheckBox) timeDialogView.findViewById(R.id.cb_sunday));
        // Only the all-days box has a listener, so ticking single days never changes it and never
        // triggers the loop over all boxes.
        allCheckBox.setOnCheckedChangeListener(new WeekCheckChangeListener(
                this));
    }

    /**
     * Rebuilds selectedWeeks and the shown text from the box states. For example, Monday and
     * Wednesday checked give [1, 3] and "星期一星期三"; nothing checked gives an empty list and empty
     * text.
     */
    private void updateWeekText() {
        selectedWeeks.clear();
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < weekBoxes.size(); i++) {
            if (weekBoxes.get(i).isChecked()) {
                selectedWeeks.add(i + 1);
                stringBuffer.append(weekNames[i]);
            }
        }
        weekText.setText(stringBuffer.toString().trim());
    }

    /**
     * Reads the shop id used by both the add and the update request.
     */
    @Override
    protected void initData() {
        super.initData();
        shopId = getIntent().getStringExtra("shopid");
    }

    @Override
    protected void initView() {
        // Runs before the layout is built so that weekBoxes exist when edit mode checks the saved
        // days below.
        initTimeDialog();
        rootView = View.inflate(this, R.layout.activity_edit_classify, null);
        setContentView(rootView);
        navigation = (Navigation) rootView.findViewById(R.id.navigation);
        if (editMode == 0) {
            navigation.setTitle("新增类别");
        } else {
            // The category is read from the intent only in edit mode; in add mode classInfo stays
            // null.
            classInfo = (GoodsClassifyList.GoodsClassify) getIntent().getSerializableExtra("classInfo");
            navigation.setTitle("编辑类别");
        }
        navigation.setBackVisible(true);
        navigation.setMenuVisible(true);
        navigation.setNavigationOptionListener(this);
        navigation.setMenuContent("确认");
        weekText = (TextView) rootView.findViewById(R.id.tv_show_time);
        classNameEdit = (EditText) rootView.findViewById(R.id.et_class_name);
        tagEdit = (EditText) rootView.findViewById(R.id.et_tag);
        weekText.setOnClickListener(this);
        // Each saved day must be 1 to 7, since it indexes weekBoxes directly. updateWeekText then
        // rebuilds selectedWeeks from the checked boxes and fills in the day text.
        if (editMode == 1 && classInfo != null) {// 修改模式
            classNameEdit.setText(classInfo.name);
            tagEdit.setText(classInfo.tag);
            selectedWeeks.clear();
            selectedWeeks.addAll(classInfo.week);
            for (int i = 0; i < selectedWeeks.size(); i++) {
                weekBoxes.get(selectedWeeks.get(i) - 1).setChecked(true);
            }
            updateWeekText();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_show_time:
                showTimeDialog();
                break;
            case R.id.tv_commit:
                // The commit button sits inside the time dialog, so timeDialog has already been
                // created when this runs.
                timeDialog.dismiss();
                updateWeekText();
                break;
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Checks the name first, then the tag; the first empty field shows one toast and nothing is
     * sent.
     */
    @Override
    public void onMenuClick() {
        String className = classNameEdit.getText().toString().trim();
        String tag = tagEdit.getText().toString().trim();
        int requestState = 0;// 新增类别
        AddClassifyRequest request = new AddClassifyRequest(userName, password, shopId);
        if (TextUtils.isEmpty(className)) {
            UIUtils.showToastSafe("分类名不能为空");
        } else if (TextUtils.isEmpty(tag)) {
            UIUtils.showToastSafe("分类编号不能为空");
        } else {
            // Weekly display is sent as on only when days are selected.
            request.post_fields.is_weekshow = selectedWeeks.isEmpty() ? "0" : "1";
            // The list object itself is passed, so the request carries the current selection.
            request.post_fields.week = selectedWeeks;
            request.post_fields.name = className;
            request.post_fields.tag = tag;
            String url = HttpUrl.addGoodsClassifylv1;
            // requestState 1 makes the handler show the edit toast, and type_id tells the server
            // which category to change.
            if (editMode == 1 && classInfo != null) {
                requestState = 1;// 修改类别
                url = HttpUrl.upDateGoodsClassifylv1;
                request.type_id = classInfo.type_id;
            }

            SendRequestToServicer.sendRequest(request, url, handler,
                    requestState);
        }

    }

    /**
     * A saved category (0 add, 1 update): the list reloads when shown again, and this screen closes.
     */
    private class EditClassifyHandler extends BaseHandler {
        EditClassifyHandler(Context context, EditClassifyActivity activity) {
            super(context);
        }

        @Override
        public void onSuccess(JSONObject json, int what) {
            UIUtils.showToastSafe(what == 1 ? "修改成功" : "添加成功");
            // GoodsClassifyActivity reloads its list in onStart when it finds this flag set;
            // commit writes it before finish closes this screen.
            prefs.edit().putBoolean("classrefresh", true).commit();
            finish();
        }
    }

    /**
     * The "every day" box ticks or clears all seven days.
     */
    private class WeekCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        WeekCheckChangeListener(EditClassifyActivity activity) {
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // This only changes the boxes; selectedWeeks and the shown text follow when commit
            // calls updateWeekText.
            for (CheckBox box : weekBoxes) {
                box.setChecked(isChecked);
            }
        }
    }
}
