/*
 * Collects a start time, an end time and a brand for group-buy goods sales statistics, checks them
 * and opens GBGoodsStaResultActivity with the choices as extras. initData reads the stored
 * credentials, builds the default range from today 00:00 to now, and requests the brand list.
 * initView displays that range, so it depends on initData having run first. The brand list arrives
 * asynchronously through callback, and the brand dialog opens only once the list is non-empty. A
 * pick in the dialog is staged in tempBrandIndex and copied to selectedBrandIndex only on confirm.
 * onClick serves both the ButterKnife-bound views and the dialog's exit and confirm views.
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
import java.util.GregorianCalendar;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class GBGoodsSalesActivity extends BaseActivity {
    /**
     * Passed as the mark with the brand request and checked in requestSuccess to recognise its
     * response.
     */
    private static final int BRAND_REQUEST = 1;
    private String dayStartTime;
    /**
     * Chooses the date-and-time picker over the date-only picker; nothing in this class reassigns
     * it.
     */
    private Boolean showTime = true;
    private String currentTime;

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_order_start_time)
    TextView tv_order_start_time;
    @BindView(R.id.ll_order_start_time)
    LinearLayout mLlOrderStartTime;
    @BindView(R.id.tv_order_end_time)
    TextView tv_order_end_time;
    @BindView(R.id.ll_order_end_time)
    LinearLayout mLlOrderEndTime;
    @BindView(R.id.tv_brand_info)
    TextView tv_brand_info;
    @BindView(R.id.ll_select_brand)
    LinearLayout mLlSelectBrand;
    @BindView(R.id.bt_statistics)
    Button mBtStatistics;

    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private SharedPreferences preferences;
    private String username, password;
    /**
     * -1 means no brand. selectedBrandIndex is the committed choice, and tempBrandIndex is the
     * pick in progress while the dialog is open.
     */
    private int selectedBrandIndex = -1, tempBrandIndex = -1;
    private Dialog brandDialog;
    private ArrayList<GetBrandResponse.BrandInfo> brandList = new ArrayList<>();

    /**
     * Cached on each row view via setTag so that getView and the item-click handler can reach the
     * row's icon without searching again.
     */
    private class BrandViewHolder {
        private ImageView stateIcon;
        private TextView nameView;
    }

    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        // Both defaults use the pattern that isEndAfterStart and isWithinMonth parse. At 14:37 the
        // end becomes "<today> 14:37" and the start becomes "<today> 00:00".
        currentTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm")).format(new Date(System.currentTimeMillis()));
        dayStartTime = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date(System.currentTimeMillis())) + " 00:00";
        loadBrands();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_gbgoods_sales);
        ButterKnife.bind(this);
        mToolbar.setTitleText("团购商品销量统计");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });
        tv_order_start_time.setText(dayStartTime);
        tv_order_end_time.setText(currentTime);
    }

    /**
     * Parses both texts as "yyyy-MM-dd HH:mm" and compares them, so equal times count as valid. If
     * parsing fails, the affected Calendar keeps the instant it was created with.
     */
    private boolean isEndAfterStart(String endTime, String startTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(df.parse(endTime));
            c2.setTime(df.parse(startTime));
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        int result = c1.compareTo(c2);
        return result >= 0;
    }

    /**
     * The difference is divided into whole days, truncated toward zero, and made absolute, so
     * argument order does not matter. A gap of 30 days 23 hours gives 30 and passes, while exactly
     * 31 days gives 31 and fails.
     */
    private boolean isWithinMonth(String endtime, String startTime) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = df.parse(endtime);
            date2 = df.parse(startTime);
        } catch (ParseException e) {
            System.err.println("格式不正确");
        }
        long diff = date1.getTime() - date2.getTime();
        // 1000*60*60*24 = 86,400,000 ms per day, which fits in an int.
        long days = diff / (1000 * 60 * 60 * 24);
        if (Math.abs(days) >= 31) {
            return false;
        } else {
            return true;
        }
    }

    private void loadBrands() {
        // The request map carries the stored username and password. The response comes back
        // through callback tagged with BRAND_REQUEST.
        HashMap<String, String> map = NormalRequest.NormalRequest(username, password, HttpUrl.getBrandUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getBrandUrl, callback, BRAND_REQUEST, this);
    }

    /**
     * Shared handler for this screen's requests. requestFailed hands the response JSON to
     * processingAccountFreeze, and a password error sends the user to LoginActivity.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            if (mark == BRAND_REQUEST) {
                GetBrandResponse response = gson.fromJson(jsonObj.toString(), GetBrandResponse.class);
                // Cleared before filling so that a repeated load replaces the brands instead of
                // appending duplicates. The adapter built in showBrandDialog shares this same
                // list.
                brandList.clear();
                brandList.addAll(response.data.rows);
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            ActivityUtils.processingAccountFreeze(GBGoodsSalesActivity.this, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            GBGoodsSalesActivity.this.startActivity(new Intent(GBGoodsSalesActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };

    @Override
    @OnClick({R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.ll_select_brand, R.id.bt_statistics})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_order_start_time:
                // Each picker dialog builds a fresh wheel view sized to the screen height and
                // seeds it from the current text, or from now when the text is empty.
                View timepickerview1 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo1 = new ScreenInfo(this);
                WheelMain wheelMain1 = new WheelMain(timepickerview1, showTime);
                wheelMain1.screenHeight = screenInfo1.getHeight();

                String startStr = tv_order_start_time.getText().toString();
                int year, month, day, hour, minute;
                if (TextUtils.isEmpty(startStr)) {
                    Calendar cal = Calendar.getInstance();
                    year = cal.get(GregorianCalendar.YEAR);
                    // Calendar.MONTH is already zero-based, so no adjustment is needed here,
                    // unlike the parsed branch below.
                    month = cal.get(GregorianCalendar.MONTH);
                    day = cal.get(GregorianCalendar.DATE);
                    hour = cal.get(GregorianCalendar.HOUR_OF_DAY);
                    minute = cal.get(GregorianCalendar.MINUTE);
                } else {
                    // Splits text shaped "yyyy-MM-dd HH:mm" on the space, then on '-' and ':'. A
                    // month of "03" becomes 2 to match the zero-based months the picker receives.
                    year = Integer.parseInt(startStr.split(" ")[0].split("-")[0]);
                    month = Integer.parseInt(startStr.split(" ")[0].split("-")[1]) - 1;
                    day = Integer.parseInt(startStr.split(" ")[0].split("-")[2]);
                    hour = Integer.parseInt(startStr.split(" ")[1].split(":")[0]);
                    minute = Integer.parseInt(startStr.split(" ")[1].split(":")[1]);
                }

                if (showTime) {
                    wheelMain1.initDateTimePicker(year, month, day, hour, minute);// 初始化时间
                } else {
                    wheelMain1.initDatePicker(year, month, day);
                }

                // The dialog is shown first so that its window exists with its own layout
                // installed. The window content is then replaced with the picker view.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                Window window = alertDialog.getWindow();
                window.setContentView(timepickerview1);
                Button btn_cancel = (Button) window.findViewById(R.id.time_cancel);
                Button btn_ensure = (Button) window.findViewById(R.id.time_ensure);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog.cancel();
                    }
                });

                btn_ensure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the ensure button writes a new value. The later checks parse this
                        // text with the "yyyy-MM-dd HH:mm" pattern.
                        tv_order_start_time.setText(wheelMain1.getTime());
                        alertDialog.cancel();
                    }
                });
                break;
            case R.id.ll_order_end_time:
                View timepickerview2 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);
                ScreenInfo screenInfo2 = new ScreenInfo(this);
                WheelMain wheelMain2 = new WheelMain(timepickerview2, showTime);
                wheelMain2.screenHeight = screenInfo2.getHeight();

                // Same flow as the start-time case, but seeded from and written back to the
                // end-time text.
                String endStr = tv_order_end_time.getText().toString();
                int year2, month2, day2, hour2, minute2;
                if (TextUtils.isEmpty(endStr)) {
                    Calendar cal = Calendar.getInstance();
                    year2 = cal.get(GregorianCalendar.YEAR);
                    month2 = cal.get(GregorianCalendar.MONTH);
                    day2 = cal.get(GregorianCalendar.DATE);
                    hour2 = cal.get(GregorianCalendar.HOUR_OF_DAY);
                    minute2 = cal.get(GregorianCalendar.MINUTE);
                } else {
                    year2 = Integer.parseInt(endStr.split(" ")[0].split("-")[0]);
                    month2 = Integer.parseInt(endStr.split(" ")[0].split("-")[1]) - 1;
                    day2 = Integer.parseInt(endStr.split(" ")[0].split("-")[2]);
                    hour2 = Integer.parseInt(endStr.split(" ")[1].split(":")[0]);
                    minute2 = Integer.parseInt(endStr.split(" ")[1].split(":")[1]);
                }

                if (showTime) {
                    wheelMain2.initDateTimePicker(year2, month2, day2, hour2, minute2);// 初始化时间
                } else {
                    wheelMain2.initDatePicker(year2, month2, day2);
                }
                AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
                final AlertDialog alertDialog2 = builder2.create();
                alertDialog2.show();
                Window window2 = alertDialog2.getWindow();
                window2.setContentView(timepickerview2);
                Button btn_cancel1 = (Button) window2.findViewById(R.id.time_cancel);
                Button btn_ensure1 = (Button) window2.findViewById(R.id.time_ensure);
                btn_cancel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog2.cancel();
                    }
                });

                btn_ensure1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tv_order_end_time.setText(wheelMain2.getTime());
                        alertDialog2.cancel();
                    }
                });
                break;
            case R.id.ll_select_brand:
                // Brands load asynchronously, so a tap that comes before the response arrives (or
                // after an empty response) does nothing.
                if (brandList != null && brandList.size() > 0) {
                    showBrandDialog();
                }
                break;
            case R.id.bt_statistics:
                // Checks run in order, and the first failure shows its toast and stops. The range
                // checks run only after all three fields are filled.
                if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择开始时间");
                } else if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择结束时间");
                } else if (TextUtils.isEmpty(tv_brand_info.getText().toString().trim())) {
                    UIUtils.showToastSafe("请选择品牌");
                } else if (!isEndAfterStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("结束时间需要大于开始时间！");
                } else if (!isWithinMonth(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
                    UIUtils.showToastSafe("统计周期不能超过31天！");
                } else {
                    Intent intent = new Intent(this, GBGoodsStaResultActivity.class);
                    // Adds seconds so that the start covers minute HH:mm from second 0 and the end
                    // runs through second 59. For example "08:15" becomes "08:15:00", and "09:40"
                    // becomes "09:40:59".
                    intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim() + ":00");
                    intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim() + ":59");
                    // In this class the brand text is set only at tv_confirm, together with
                    // selectedBrandIndex. A non-empty brand text therefore goes with a set index.
                    intent.putExtra("brand_id", brandList.get(selectedBrandIndex).id);
                    intent.putExtra("brand_name", brandList.get(selectedBrandIndex).name);
                    startActivity(intent);
                }
                break;
            // tv_exit and tv_confirm live in the brand dialog and reach this method through
            // setOnClickListener(this) in showBrandDialog, not through ButterKnife.
            case R.id.tv_exit:
                brandDialog.cancel();
                break;
            // Commits the staged pick. If tempBrandIndex is still -1 (nothing chosen now or
            // before), the label and selection stay as they were.
            case R.id.tv_confirm:
                brandDialog.cancel();
                if (tempBrandIndex != -1) {
                    selectedBrandIndex = tempBrandIndex;
                    tv_brand_info.setText(brandList.get(selectedBrandIndex).name);
                }
                break;
        }
    }

    /**
     * Returns early if the dialog is already open. Otherwise it starts the staged index from the
     * committed one so the current brand appears checked. A new view, adapter and dialog are built
     * on every call.
     */
    public void showBrandDialog() {
        if (brandDialog != null && brandDialog.isShowing()) {
            return;
        }

        tempBrandIndex = selectedBrandIndex;
        View view = View.inflate(this, R.layout.dialog_select_errand, null);
        TextView name = (TextView) view.findViewById(R.id.tv_dialog_name);
        name.setText("选择品牌");
        final ListView listView = (ListView) view.findViewById(R.id.lv_shop);
        TextView tv_exit = (TextView) view.findViewById(R.id.tv_exit);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_exit.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        final BrandAdapter adapter = new BrandAdapter(brandList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Sets the icons on the visible child rows at once. notifyDataSetChanged then
                // makes getView repaint each row from tempBrandIndex.
                tempBrandIndex = i;
                for (int j = 0; j < listView.getChildCount(); j++) {
                    BrandViewHolder holder = (BrandViewHolder) listView.getChildAt(j).getTag();
                    if (j == tempBrandIndex) {
                        holder.stateIcon.setBackgroundResource(R.mipmap.selected);
                    } else {
                        holder.stateIcon.setBackgroundResource(R.mipmap.select);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });

        brandDialog = DialogUtils.BottonDialog(this, view);
        brandDialog.show();
    }

    /**
     * Shares the activity's brandList, so changes to that list show up on the next
     * notifyDataSetChanged.
     */
    private class BrandAdapter extends MyBaseAdapter {
        private ArrayList<GetBrandResponse.BrandInfo> brands;

        public BrandAdapter(ArrayList<GetBrandResponse.BrandInfo> data) {
            super(data);
            brands = data;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            GetBrandResponse.BrandInfo info = brands.get(i);
            BrandViewHolder holder;
            View layoutView;

            // Reuses the recycled row and its holder when one is given, and otherwise inflates a
            // row and attaches a new holder as its tag.
            if (convertView == null) {
                holder = new BrandViewHolder();
                layoutView = View.inflate(GBGoodsSalesActivity.this, R.layout.item_select_shop, null);
                holder.nameView = (TextView) layoutView.findViewById(R.id.tv_shop_name);
                holder.stateIcon = (ImageView) layoutView.findViewById(R.id.iv_select_state);
                layoutView.setTag(holder);
            } else {
                layoutView = convertView;
                holder = (BrandViewHolder) layoutView.getTag();
            }

            holder.nameView.setText(info.name);

            // The check mark follows the staged tempBrandIndex, not the committed selection, so an
            // unconfirmed pick shows while the dialog is open.
            if (i == tempBrandIndex) {
                holder.stateIcon.setBackgroundResource(R.mipmap.selected);
            } else {
                holder.stateIcon.setBackgroundResource(R.mipmap.select);
            }

            return layoutView;
        }
    }
}
