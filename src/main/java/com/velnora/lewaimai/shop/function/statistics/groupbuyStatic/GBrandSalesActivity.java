/*
 * Lets the user choose a start time, an end time and a brand, checks the choice, and opens
 * GBrandSalesStaResultActivity with them as extras. initData fills in today's 00:00 and the
 * current time and requests the brand list, and the callback stores the returned rows in brands.
 * initView shows todayStart and nowTime, so initData must have set them before it runs. Choosing a
 * brand takes two steps: pendingBrand follows the row highlighted in the open dialog and is copied
 * to selectedBrand only on confirm. Every click, from the bound views and from the dialog's exit
 * and confirm views, goes through the single onClick switch.
 */
package com.velnora.lewaimai.shop.function.statistics.groupbuyStatic;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.velnora.lewaimai.shop.base.MyBaseAdapter;
import com.velnora.lewaimai.shop.bean.GetBrandResponse;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.wheeltime.ScreenInfo;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 品牌销售额统计
 */
public class GBrandSalesActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.ll_order_start_time)
    LinearLayout mLlOrderStartTime;
    @BindView(R.id.ll_order_end_time)
    LinearLayout mLlOrderEndTime;
    @BindView(R.id.ll_select_brand)
    LinearLayout mLlSelectBrand;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;
    @BindView(R.id.tv_brand_info)
    TextView tv_brand_info;
    @BindView(R.id.tv_order_end_time)
    TextView tv_order_end_time;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;
    /**
     * Read from shared preferences in initData and sent with the brand-list request.
     */
    private String username;
    private String password;
    /**
     * Set in initData as "yyyy-MM-dd HH:mm" of the current moment; if initData runs at 14:05, it
     * ends in "14:05" and todayStart ends in "00:00" of the same day.
     */
    private String nowTime;
    private String todayStart;
    private Dialog brandDialog;
    /**
     * Decides, in both picker cases, whether the wheel also offers hour and minute
     * (initDateTimePicker) or only the date (initDatePicker).
     */
    private Boolean showTime = true;
    private DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Index into brands of the confirmed brand; -1 means none has been confirmed yet.
     */
    private int selectedBrand = -1;
    /**
     * Index of the row highlighted in the open brand dialog; it becomes selectedBrand only in the
     * tv_confirm case.
     */
    private int pendingBrand = -1;
    /**
     * The callback replaces its contents in place, and BrandAdapter is given this same list.
     */
    private ArrayList<GetBrandResponse.BrandInfo> brands = new ArrayList<>();
    /**
     * Passed with the brand request and checked in requestSuccess, so the callback can tell which
     * request answered.
     */
    private static final int MARK_BRANDS = 1;
    private SharedPreferences prefs;

    /**
     * Parses both strings as "yyyy-MM-dd HH:mm" and returns true when end is equal to or later
     * than start; "10:00" against "10:00" on the same day gives compareTo 0 and so true. If a
     * string fails to parse, the error is printed and that Calendar keeps the current time it got
     * from getInstance.
     */
    private boolean isEndAfterStart(String end, String start) {
        boolean bool = false;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(df.parse(end));
            c2.setTime(df.parse(start));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = c1.compareTo(c2);
        if (result >= 0) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }


    /**
     * Receives the result of the brand request; only a success with mark MARK_BRANDS changes any
     * state.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // On a failed request, the response JSON goes to ActivityUtils for account-freeze
            // handling.
            ActivityUtils.processingAccountFreeze(GBrandSalesActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity; this activity is not finished here.
            startActivity(new Intent(GBrandSalesActivity.this, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == MARK_BRANDS) {
                // Parses the whole response into GetBrandResponse and replaces the contents of
                // brands in place, so the adapter, which holds the same list, sees the new rows.
                GetBrandResponse response = gson.fromJson(jsonObj.toString(), GetBrandResponse.class);
                brands.clear();
                brands.addAll(response.data.rows);
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

    };

    /**
     * Subtracts start from end in milliseconds, divides by one day with integer division, and
     * accepts fewer than 31 whole days. From 00:00 on day 1 to 23:59 on day 31 is 30 days 23:59,
     * which truncates to 30 and passes; 00:00 on day 32 gives 31 and fails.
     */
    private boolean isWithin31Days(String end, String start) {
        // 24 × 60 × 60 × 1000, the number of milliseconds in a day.
        int they = 86400000;
        int they2 = 31;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = df.parse(end);
            d2 = df.parse(start);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long diff = d1.getTime() - d2.getTime();
        long days = diff / (they);
        // abs makes the order of the arguments irrelevant here; the statistics click checks the
        // order first with isEndAfterStart.
        return Math.abs(days) < they2;
    }

    /**
     * Returns at once if the dialog is already showing, so a second tap does not stack a second
     * dialog.
     */
    public void showBrandDialog() {
        if (brandDialog != null && brandDialog.isShowing())
            return;
        // Starts the dialog with the confirmed brand highlighted, so cancelling and reopening
        // drops any unconfirmed pick.
        pendingBrand = selectedBrand;
        View view = View.inflate(this, R.layout.dialog_select_errand, null);
        ((TextView) view.findViewById(R.id.tv_dialog_name)).setText("选择品牌");
        final ListView listView = (ListView) view.findViewById(R.id.lv_shop);
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        // The activity itself is the listener, so exit and confirm land in the tv_exit and
        // tv_confirm cases of onClick.
        tv_exit.setOnClickListener(this);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        final BrandAdapter adapter = new BrandAdapter(brands);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the pending choice changes; selectedBrand and the label stay as they are
                // until confirm.
                pendingBrand = position;

                // Sets the icons of the visible rows at once, through the ViewHolder stored in
                // each row's tag; notifyDataSetChanged then rebinds the rows through getView,
                // which also checks pendingBrand.
                for (int index = 0; index < listView.getChildCount(); index++) {
                    View view2 = listView.getChildAt(index);
                    ViewHolder holder = (ViewHolder) view2.getTag();
                    if (index == pendingBrand) {
                        holder.selectIcon.setBackgroundResource(R.mipmap.selected);
                    } else {
                        holder.selectIcon.setBackgroundResource(R.mipmap.select);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        // The dialog is kept in brandDialog so the tv_exit and tv_confirm cases can cancel it.
        brandDialog = DialogUtils.BottonDialog(this, view);
        brandDialog.show();
    }


    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        nowTime = format.format(new Date(System.currentTimeMillis()));
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
        String start = format1.format(new Date(System.currentTimeMillis())) + " 00:00";
        todayStart = start;
        // The brand row stays inert until this request has filled brands.
        loadBrands();
    }

    private void loadBrands() {
        // Builds the request parameters from the stored credentials and the brand URL.
        HashMap<String, String> maps = NormalRequest.NormalRequest(username, password, HttpUrl.getBrandUrl);
        // The response reaches callback with mark MARK_BRANDS.
        OkhttpUtils.getInstance().excuteOnUiThread(10, maps, HttpUrl.getBrandUrl, callback, MARK_BRANDS, GBrandSalesActivity.this);
    }


    @Override
    public void initView() {
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_gbrand_sales);
        ButterKnife.bind(this);
        mToolbar.setTitleText("品牌销售额统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        // Relies on initData having already set todayStart and nowTime.
        tv_order_start_time.setText(todayStart);
        tv_order_end_time.setText(nowTime);
    }

    /**
     * Cached in each row's tag by BrandAdapter.getView and read back both there and in the
     * item-click loop.
     */
    private class ViewHolder {
        TextView nameView;
        ImageView selectIcon;
    }

    /**
     * Renders each brand's name with a selected or unselected icon according to pendingBrand.
     */
    private class BrandAdapter extends MyBaseAdapter {
        private ArrayList<GetBrandResponse.BrandInfo> brands;

        public BrandAdapter(ArrayList<GetBrandResponse.BrandInfo> errands) {
            super(errands);
            brands = errands;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            GetBrandResponse.BrandInfo shop = brands.get(position);
            // A recycled row reuses its ViewHolder; a new row is inflated and gets a new holder
            // stored as its tag.
            if (view == null) {
                holder = new ViewHolder();
                view = View.inflate(GBrandSalesActivity.this, R.layout.item_select_shop, null);
                holder.nameView = (TextView) view.findViewById(R.id.tv_shop_name);
                holder.selectIcon = (ImageView) view.findViewById(R.id.iv_select_state);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.nameView.setText(shop.name);
            // Compares against pendingBrand, not selectedBrand, so the icons follow the current
            // pick in the open dialog.
            if (position == pendingBrand) {
                holder.selectIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.selectIcon.setBackgroundResource(R.mipmap.select);
            }
            return view;
        }
    }

    /**
     * Handles the four views bound by ButterKnife and the brand dialog's exit and confirm views,
     * dispatching on the view id.
     */
    @Override
    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_brand, R.id.bt_statistics})
    public void onClick(View view) {
        final AlertDialog timeDialog;
        Window window;
        switch (view.getId()) {
            case R.id.ll_order_start_time:
                LayoutInflater inflater = LayoutInflater.from(GBrandSalesActivity.this);
                final View timepickerview = inflater.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo = new ScreenInfo(GBrandSalesActivity.this);
                final WheelMain wheelMain = new WheelMain(timepickerview, showTime);
                wheelMain.screenHeight = screenInfo.getHeight();
                final String startTimeText = tv_order_start_time.getText().toString();
                int y, m, d, h, f;
                // With no text in the field, the wheel starts at the current date and time.
                if (TextUtils.isEmpty(startTimeText)) {
                    Calendar calendar = Calendar.getInstance();
                    y = calendar.get(Calendar.YEAR);
                    m = calendar.get(Calendar.MONTH);
                    d = calendar.get(Calendar.DAY_OF_MONTH);
                    h = calendar.get(Calendar.HOUR_OF_DAY);
                    f = calendar.get(Calendar.MINUTE);
                } else {
                    // Splits "yyyy-MM-dd HH:mm" on the space, then on "-" and ":"; the month is
                    // reduced by 1 to match Calendar's zero-based months, so month "03" and time
                    // "09:30" give m = 2, h = 9, f = 30.
                    y = Integer.parseInt(startTimeText.split(" ")[0].split("-")[0]);
                    m = Integer.parseInt(startTimeText.split(" ")[0].split("-")[1]) - 1;
                    d = Integer.parseInt(startTimeText.split(" ")[0].split("-")[2]);
                    h = Integer.parseInt(startTimeText.split(" ")[1].split(":")[0]);
                    f = Integer.parseInt(startTimeText.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    wheelMain.initDateTimePicker(y, m, d, h, f);
                } else {
                    wheelMain.initDatePicker(y, m, d);
                }
                timeDialog = new AlertDialog.Builder(GBrandSalesActivity.this).create();
                // The dialog is shown first and its window content is replaced with the picker, so
                // both buttons are looked up through that window.
                timeDialog.show();
                Button time_cancal;
                Button time_ensure;
                window = timeDialog.getWindow();
                window.setContentView(timepickerview);

                time_cancal = (Button) window.findViewById(R.id.time_cancel);
                time_ensure = (Button) window.findViewById(R.id.time_ensure);

                time_cancal.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        timeDialog.cancel();
                    }
                });
                time_ensure.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Writes the wheel's value back to the field; the statistics click later
                        // parses this text with the pattern "yyyy-MM-dd HH:mm".
                        tv_order_start_time.setText(wheelMain.getTime());
                        timeDialog.cancel();
                    }
                });
                break;
            // Same flow as the start time, but it reads from and writes to the end-time field.
            case R.id.ll_order_end_time:
                LayoutInflater inflater1 = LayoutInflater.from(GBrandSalesActivity.this);
                final View timepickerview1 = inflater1.inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo1 = new ScreenInfo(GBrandSalesActivity.this);
                final WheelMain wheelMain1 = new WheelMain(timepickerview1, showTime);
                wheelMain1.screenHeight = screenInfo1.getHeight();
                final String endTimeText = tv_order_end_time.getText().toString();
                int y1, m1, d1, h1, f1;
                if (TextUtils.isEmpty(endTimeText)) {
                    Calendar calendar = Calendar.getInstance();
                    y1 = calendar.get(Calendar.YEAR);
                    m1 = calendar.get(Calendar.MONTH);
                    d1 = calendar.get(Calendar.DAY_OF_MONTH);
                    h1 = calendar.get(Calendar.HOUR_OF_DAY);
                    f1 = calendar.get(Calendar.MINUTE);
                } else {
                    y1 = Integer.parseInt(endTimeText.split(" ")[0].split("-")[0]);
                    m1 = Integer.parseInt(endTimeText.split(" ")[0].split("-")[1]) - 1;
                    d1 = Integer.parseInt(endTimeText.split(" ")[0].split("-")[2]);
                    h1 = Integer.parseInt(endTimeText.split(" ")[1].split(":")[0]);
                    f1 = Integer.parseInt(endTimeText.split(" ")[1].split(":")[1]);
                }
                if (showTime) {
                    wheelMain1.initDateTimePicker(y1, m1, d1, h1, f1);
                } else {
                    wheelMain1.initDatePicker(y1, m1, d1);
                }
                timeDialog = new AlertDialog.Builder(GBrandSalesActivity.this).create();
                timeDialog.show();
                Button time_cancal1;
                Button time_ensure1;
                window = timeDialog.getWindow();
                window.setContentView(timepickerview1);

                time_cancal1 = (Button) window.findViewById(R.id.time_cancel);
                time_ensure1 = (Button) window.findViewById(R.id.time_ensure);

                time_cancal1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        timeDialog.cancel();
                    }
                });
                time_ensure1.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        tv_order_end_time.setText(wheelMain1.getTime());
                        timeDialog.cancel();
                    }
                });
                break;
            case R.id.ll_select_brand:
                // Does nothing until the brand request has returned at least one row.
                if (brands != null && brands.size() > 0) {
                    showBrandDialog();
                }
                break;
            case R.id.bt_statistics:
                // The checks run in order, and the first one that fails shows its toast and stops
                // the click.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                    return;
                }

                if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                    return;
                }
                // In this class tv_brand_info is set only in the tv_confirm case, at the same time
                // as selectedBrand.
                if (TextUtils.isEmpty(tv_brand_info.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择品牌");
                    return;
                }
                if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                    return;
                }
                if (!isWithin31Days(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                    return;
                }

                Intent intent = new Intent(this, GBrandSalesStaResultActivity.class);
                // Adds seconds so the range covers the whole last minute: "10:00" becomes
                // "10:00:00" and "10:30" becomes "10:30:59".
                intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim() + ":00");
                intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim() + ":59");
                // Reads the confirmed selectedBrand, not the dialog's pendingBrand.
                intent.putExtra("brand_id", brands.get(selectedBrand).id);
                intent.putExtra("brand_name", brands.get(selectedBrand).name);
                startActivity(intent);
                break;
            case R.id.tv_exit:
                // Closes without committing; the next showBrandDialog resets pendingBrand from
                // selectedBrand.
                brandDialog.cancel();
                break;
            case R.id.tv_confirm:
                brandDialog.cancel();
                // Commits only when a row was picked; otherwise the earlier choice and label stay.
                if (pendingBrand != -1) {
                    selectedBrand = pendingBrand;
                    tv_brand_info.setText(brands.get(selectedBrand).name);
                }
                break;
        }
    }
}
