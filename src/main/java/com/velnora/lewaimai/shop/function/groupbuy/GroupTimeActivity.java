/*
 * Lets a group-buy shop view and edit the weekdays it is open and three daily time ranges. On
 * start, initView builds the weekday picker and then requests page 1 of the shop list. The
 * LOAD_MARK response fills the three ranges and ticks the weekday boxes from the first shop in
 * that list. Picking a range goes through TimeSelector, whose confirm callback stores the start
 * and stop pair for slot 1, 2 or 3; the weekday dialog's commit rebuilds selectedWeeks from the
 * boxes. The toolbar's save action checks that every text view is filled, then sends the weekdays
 * and the six times for that shop with SAVE_MARK, and on success a toast is shown and the screen
 * closes.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupSubShopResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.GroupSubShop;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.TimeSelector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class GroupTimeActivity extends BaseActivity implements TimeSelector.OnConfirmListener {
    @BindView(R.id.toolbar)
    CustomToolbar toolbar;
    @BindView(R.id.ll_week)
    LinearLayout ll_week;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.ll_time1)
    LinearLayout ll_time1;
    @BindView(R.id.tv_time1)
    TextView tv_time1;
    @BindView(R.id.ll_time2)
    LinearLayout ll_time2;
    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.ll_time3)
    LinearLayout ll_time3;
    @BindView(R.id.tv_time3)
    TextView tv_time3;

    /**
     * Index i names day i+1, matching the order of weekCheckBoxes, so Monday is 1 and Sunday is 7.
     */
    private String[] weekNames = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期天"};
    private List<CheckBox> weekCheckBoxes = new ArrayList<>();
    /**
     * Days as numbers 1 to 7; submitEdit sends them to the server as a JSON array.
     */
    private List<Integer> selectedWeeks = new ArrayList<>();
    private Dialog weekDialog;
    private View commitView, weekDialogView;
    private CheckBox allWeeksCheckBox;
    private SharedPreferences prefs;
    private String username, password;
    /**
     * Start and stop of the three ranges, set from the loaded shop or by confirm; these fields,
     * not the text views, are what gets saved.
     */
    private String startTime1, startTime2, startTime3, stopTime1, stopTime2, stopTime3;
    private TimeSelector timeSelector = new TimeSelector();
    private AlertDialog timePickerDialog;
    private int pageIndex = 1;
    /**
     * Each request passes its mark, and the callback gets it back, so requestSuccess can tell a
     * save from a list load.
     */
    private static final int SAVE_MARK = 1;
    private static final int LOAD_MARK = 3;
    private ArrayList<GroupSubShop> subShops = new ArrayList<>();
    private GroupSubShop subShop;

    private BaseCallBack callback = new BaseCallBack() {

        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
        }

        @Override
        public void requestPassWordError(int mark) {
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestFailed(JSONObject jsonObject, int mark) {
        }

        // Only success is acted on; the password, error and failure hooks leave the screen as it
        // is.
        @Override
        public void requestSuccess(JSONObject jsonObject, int mark) {
            Gson gson = new Gson();
            if (mark == SAVE_MARK) {
                UIUtils.showToastSafe("修改成功！");
                finish();
            } else if (mark == LOAD_MARK) {
                //加载店铺列表
                GetGroupSubShopResponse response = gson.fromJson(jsonObject.toString(), GetGroupSubShopResponse.class);
                // Only the first page is requested and only its first entry is edited; an empty
                // list leaves the fields unfilled.
                subShops.addAll(response.data.datas);
                if (subShops.isEmpty()) {
                    return;
                }
                subShop = subShops.get(0);
                tv_time1.setText(subShop.shop_start_time + "-" + subShop.shop_stop_time);
                tv_time2.setText(subShop.shop_start_time_2 + "-" + subShop.shop_stop_time_2);
                tv_time3.setText(subShop.shop_start_time_3 + "-" + subShop.shop_stop_time_3);
                startTime1 = subShop.shop_start_time;
                startTime2 = subShop.shop_start_time_2;
                startTime3 = subShop.shop_start_time_3;
                stopTime1 = subShop.shop_stop_time;
                stopTime2 = subShop.shop_stop_time_2;
                stopTime3 = subShop.shop_stop_time_3;
                if (!TextUtils.isEmpty(subShop.weeks)) {
                    // weeks is a comma list, e.g. "1,3", which parses to [1,3] and ticks the boxes
                    // at index 0 and 2, Monday and Wednesday.
                    String[] selectedWeeksStr = subShop.weeks.split(",");
                    if (selectedWeeksStr.length > 0) {
                        selectedWeeks.clear();
                        for (int i = 0; i < selectedWeeksStr.length; i++) {
                            selectedWeeks.add(Integer.parseInt(selectedWeeksStr[i]));
                        }
                        for (int i = 0; i < selectedWeeks.size(); i++) {
                            if (selectedWeeks.get(i) <= 7) {
                                weekCheckBoxes.get(selectedWeeks.get(i) - 1).setChecked(true);
                            }
                        }
                        // Rebuilds selectedWeeks from the ticked boxes and shows their names; for
                        // the example the text becomes 星期一星期三.
                        updateWeekText();
                    }
                }
            }
        }

        @Override
        public void requstJsonError(Object t, int mark, Exception e) {
        }


    };

    /**
     * Each of the four text views must hold text, and the weekday text is empty when no box was
     * ticked at the last commit; the first empty one gets a toast and nothing is sent.
     */
    private void validateAndSave() {
        if (TextUtils.isEmpty(tv_week.getText().toString())) {
            UIUtils.showToastSafe("请设置营业星期！");
            return;
        }
        if (TextUtils.isEmpty(tv_time1.getText().toString())) {
            UIUtils.showToastSafe("请设置营业时间段1");
            return;
        }
        if (TextUtils.isEmpty(tv_time2.getText().toString())) {
            UIUtils.showToastSafe("请设置营业时间段2！");
            return;
        }
        if (TextUtils.isEmpty(tv_time3.getText().toString())) {
            UIUtils.showToastSafe("请设置营业时间段3！");
            return;
        }
        submitEdit();
    }

    /**
     * The shop id comes from subShop, which only the load response sets; selectedWeeks [1,3] is
     * sent as the string "[1,3]".
     */
    private void submitEdit() {
        HashMap<String, String> param = NormalRequest.EditGroupSubShopRequest(
                username,
                password,
                HttpUrl.edit_group_buy_shop,
                subShop.id,
                new Gson().toJson(selectedWeeks),//营业周期
                startTime1,
                stopTime1,
                startTime2,
                stopTime2,
                startTime3,
                stopTime3);
        OkhttpUtils.getInstance().excuteOnUiThread(10,
                param,
                HttpUrl.edit_group_buy_shop,
                callback,
                SAVE_MARK,
                this);
    }

    /**
     * Fills weekCheckBoxes in Monday-to-Sunday order, which the 1-based day numbers and weekNames
     * rely on; a second call would append seven more boxes, so showWeekDialog calls it only while
     * the view is null.
     */
    private void initWeekDialog() {
        weekDialogView = View.inflate(this, R.layout.select_time_dialog, null);
        commitView = weekDialogView.findViewById(R.id.tv_commit);
        // The commit button routes to onClick, case tv_commit, which closes the dialog and applies
        // the ticks.
        commitView.setOnClickListener(this);
        allWeeksCheckBox = (CheckBox) weekDialogView.findViewById(R.id.cb_all);//全选
        weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_mon));//周一
        weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_tues));//周二
        weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_wednesday));//周三
        weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_thursday));//周四
        weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_friday));//周五
        weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_saturday));//周六
        weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_sunday));//周日
        // Toggling the all box sets every day to the same state, so unticking it also clears all
        // seven days.
        allWeeksCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                for (int i = 0; i < weekCheckBoxes.size(); i++) {
                    weekCheckBoxes.get(i).setChecked(isChecked);
                }
            }
        });
    }

    private void loadShopList(String pageIndex) {
        //加载列表
        HashMap<String, String> map = NormalRequest.NormalPageRequest(username, password,
                HttpUrl.get_group_buy_shop_list,
                pageIndex);
        OkhttpUtils.getInstance()
                .excuteOnUiThread(10, map, HttpUrl.get_group_buy_shop_list, callback, LOAD_MARK, this);
    }

    /**
     * Reads the boxes, not the loaded data: box i adds day i+1 and appends its name with no
     * separator, so ticking Monday and Friday gives [1,5].
     */
    private void updateWeekText() {
        selectedWeeks.clear();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < weekCheckBoxes.size(); i++) {
            if (weekCheckBoxes.get(i).isChecked()) {
                selectedWeeks.add(i + 1);
                buffer.append(weekNames[i]);
            }
        }
        tv_week.setText(buffer.toString().trim());
    }

    /**
     * The dialog is built once and reused, so ticks stay between openings, but they reach
     * selectedWeeks only on commit.
     */
    private void showWeekDialog() {
        if (weekDialog == null) {
            if (weekDialogView == null) {
                initWeekDialog();
            }
            weekDialog = DialogUtils.BottonDialog(this, weekDialogView);
        }
        weekDialog.show();
    }

    @Override
    public void initData() {
        // The credentials read here go with both the load and the save request.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_group_time);
        ButterKnife.bind(this);
        toolbar.setTitleText("营业信息");
        toolbar.setMenuText("保存");
        toolbar.setMenuTextColorN(0xff4caf50);
        toolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                validateAndSave();
            }
        });
        // Must run before loadShopList, because the load response ticks boxes in weekCheckBoxes by
        // index.
        initWeekDialog();
        loadShopList("1");
    }

    @Override
    @OnClick({R.id.ll_week, R.id.ll_time1, R.id.ll_time2, R.id.ll_time3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_week:
                showWeekDialog();
                break;
            case R.id.ll_time1:
                // The slot number passed here comes back to confirm as its id, which picks the
                // range to update.
                timePickerDialog = timeSelector.showDialog(this, 1);
                timeSelector.setOnConfirmListener(this);
                // The picker is seeded with the range already shown only when there is one;
                // otherwise it is not seeded.
                if (!TextUtils.isEmpty(tv_time1.getText().toString().trim())) {
                    timeSelector.setCurrentTime(tv_time1.getText().toString().trim());
                }
                break;
            case R.id.ll_time2:
                timePickerDialog = timeSelector.showDialog(this, 2);
                timeSelector.setOnConfirmListener(this);
                if (!TextUtils.isEmpty(tv_time2.getText().toString().trim())) {
                    timeSelector.setCurrentTime(tv_time2.getText().toString().trim());
                }
                break;
            case R.id.ll_time3:
                timePickerDialog = timeSelector.showDialog(this, 3);
                timeSelector.setOnConfirmListener(this);
                if (!TextUtils.isEmpty(tv_time3.getText().toString().trim())) {
                    timeSelector.setCurrentTime(tv_time3.getText().toString().trim());
                }
                break;
            // Reached from the weekday dialog's commit button, which initWeekDialog wires to this
            // method.
            case R.id.tv_commit:
                weekDialog.dismiss();
                updateWeekText();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void confirm(String begin, String end, int id) {
        // The picker from the last onClick is closed first. id then picks the pair and text view:
        // slot 2 sets startTime2 and stopTime2 and shows begin-end in tv_time2.
        if (timePickerDialog.isShowing()) {
            timePickerDialog.cancel();
        }

        switch (id) {
            case 1:
                startTime1 = begin;
                stopTime1 = end;
                tv_time1.setText(begin + "-" + end);
                break;
            case 2:
                startTime2 = begin;
                stopTime2 = end;
                tv_time2.setText(begin + "-" + end);
                break;
            case 3:
                startTime3 = begin;
                stopTime3 = end;
                tv_time3.setText(begin + "-" + end);
                break;
        }
    }
}
