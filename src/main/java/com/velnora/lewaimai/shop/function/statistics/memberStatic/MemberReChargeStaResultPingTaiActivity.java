/*
 * Shows one shop's member recharge totals for a date range as a pie chart, with a swipeable pager
 * of two detail pages. initData reads the stored credentials, the range and the shop from the
 * launching Intent, then requestData posts them. The shared callBack parses the reply into total,
 * fromInfo and composeInfo, and only after that rebuilds the four-page pager. The selected page
 * drives the chart: source pages plot online against system amounts, and compose pages plot paid
 * against bonus amounts, each as a share of total. Picking a day in the calendar popup narrows the
 * range to that day and repeats the request.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.statistics.MemberRechargeStaRequest;
import com.velnora.lewaimai.shop.bean.statistics.MemberRechargeStaResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Of the page-change callbacks only onPageSelected has a body; it keeps the type label, the two
 * dot indicators and the chart in step with the visible page.
 */
public class MemberReChargeStaResultPingTaiActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.tv_statis_time)
    TextView tv_statis_time;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.pieChart)
    PieChart mChart;
    @BindView(R.id.tv_show_type)
    TextView tv_show_type;
    @BindView(R.id.vp_sales)
    ViewPager vp_sales;
    /**
     * A new popup is built on each showCalendarPopup call, and the day-click handler dismisses it.
     */
    private PopupWindow calendarPopup;
    /**
     * Last day picked in the calendar, in its year-month-day text form, or null until the first
     * pick; showCalendarPopup reopens on this day's month when it is set.
     */
    private String selectedDate = null;
    @BindView(R.id.iv_dot1)
    ImageView iv_dot1;
    @BindView(R.id.iv_dot2)
    ImageView iv_dot2;
    //用来传递viewpager数据的方法
    private MemberRechargeStaResponse.FromInfo fromInfo;
    /**
     * requestSuccess sets composeInfo and fromInfo together with total before it attaches the
     * adapter, so the pages and onPageSelected can read them; both are null until the first
     * successful reply.
     */
    private MemberRechargeStaResponse.ComposeInfo composeInfo;


   /**
    * Range sent with each request; either end may be a bare date or a date followed by a space and
    * a time. A calendar pick overwrites both ends with the same day.
    */
   private  String startTime;
   private  String endTime;
   private String shopName;
   private String shopId;
    private SharedPreferences prefs;
    private String password;
    private String userName;

    /**
     * Tag passed to excuteOnUiThread and checked again in requestSuccess, so only replies tagged
     * with it are parsed.
     */
    private static final int successMark=1;
    /**
     * Raw total amount string from the reply; buildTotalText and both chart methods treat null or
     * empty as zero.
     */
    private String total;
    private DecimalFormat amountFormat;
    /**
     * Pages in the order compose, source, compose, source; positions 1 and 2 are the real pages,
     * and the outer copies exist so that onPageSelected can redirect a swipe past either end.
     */
    private List<BaseFragment> fragments;
    private ChargePagerAdapter pagerAdapter;


    @Override
    public void initData() {
        prefs= BaseApplication.getSharedPrefs();
       userName = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Keeps two decimals and at least one integer digit: 0.5 formats as 0.50.
        amountFormat = new DecimalFormat("#0.00");
        Intent  intent=getIntent();
        if(intent!=null){
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            shopId = intent.getStringExtra("shopId");
            shopName = intent.getStringExtra("shopName");
// A missing or empty end time is replaced by the start time, so the request ends on the start day.
if(TextUtils.isEmpty(endTime)){
    endTime = startTime;
}
            fragments=new ArrayList<>();

            requestData();
        }


    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_member_re_charge_sta_result_pingtai);
        ButterKnife.bind(this);
        mToolbar.setTitleText("会员充值金额统计");
        mToolbar.setImageViewMenuIcon(R.mipmap.calendar);
        // Back closes the screen; the menu icon, set to a calendar above, opens the day picker.
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                showCalendarPopup();
            }
        });
        tv_shop_name.setText("店铺："+shopName);
        vp_sales.addOnPageChangeListener(this);

        String year1 = null;
        String month1 = null;
        String day1=null;
        String year2 = null;
        String month2 = null;
        String day2=null;

        // A start time with a space, as in yyyy-MM-dd HH:mm:ss, keeps only the part before the
        // space; a bare date is split directly. Either way it needs three hyphen-separated parts
        // or the indexing throws.
        if(!TextUtils.isEmpty(startTime)){

            if(startTime.contains(" ")){
                year1 = startTime.split(" ")[0].split("-")[0];
                month1 = startTime.split(" ")[0].split("-")[1];
                day1 = startTime.split(" ")[0].split("-")[2];
            }else{
                year1 = startTime.split("-")[0];
                month1 = startTime.split("-")[1];
                day1 = startTime.split("-")[2];
            }
        }

     if(!TextUtils.isEmpty(endTime)){
        // Splitting on a space first also handles a bare date, because split returns the whole
        // string when no space occurs.
        year2 = endTime.split(" ")[0].split("-")[0];
        month2 = endTime.split(" ")[0].split("-")[1];
        day2 = endTime.split(" ")[0].split("-")[2];
    }

        // Both dates are joined by a dash when both ends are known; if only the end is missing,
        // the start day is shown alone.
        if(!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)){
            tv_statis_time.setText(year1+"年"+month1+"月"+day1+"日" + "—" + year2+"年"+month2+"月"+day2+"日");
    }

        if(!TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)){
            tv_statis_time.setText(year1+"年"+month1+"月"+day1+"日");
        }

        // Slices are drawn as percentages of their sum, so the chart methods can pass fractions of
        // total or equal fallback values alike.
        mChart.setUsePercentValues(true);
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setHoleColor(Color.TRANSPARENT);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setHoleRadius(BaseApplication.pieHoleRadius);
        mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        mChart.setDescription("");
        mChart.setNoDataText("加载数据中，请稍等...");

        mChart.getLegend().setEnabled(false);

        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Page 0 jumps without animation to page 2, and page 3 jumps to page 1, so swiping loops
     * between the source page (1) and the compose page (2). This reads composeInfo and fromInfo,
     * so it must not run before requestSuccess has set them.
     */
    @Override
    public void onPageSelected(int i) {
        if(i==0){
            vp_sales.setCurrentItem(2,false);
            tv_show_type.setText("充值构成");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.green_dot);
            mChart.setCenterText(buildTotalText());
            showComposeChart(composeInfo.pay,composeInfo.present);
            // The setCurrentItem call above fires onPageSelected(2) itself; setting i to 2 makes
            // the page 2 block below run in this call as well.
            i=2;
        }

        if(i==1){
            tv_show_type.setText("充值来源");
            iv_dot1.setImageResource(R.mipmap.green_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            mChart.setCenterText(buildTotalText());
            showFromChart(fromInfo.online,fromInfo.system);
        }

        if(i==2){
            tv_show_type.setText("充值构成");
            iv_dot1.setImageResource(R.mipmap.grey_dot);
            iv_dot2.setImageResource(R.mipmap.green_dot);
            mChart.setCenterText(buildTotalText());
            showComposeChart(composeInfo.pay,composeInfo.present);
        }

        // Mirrors page 0: the jump to page 1 fires onPageSelected(1), and this block draws the
        // source chart in this call too.
        if(i==3){
            vp_sales.setCurrentItem(1,false);
            tv_show_type.setText("充值来源");
            iv_dot1.setImageResource(R.mipmap.green_dot);
            iv_dot2.setImageResource(R.mipmap.grey_dot);
            mChart.setCenterText(buildTotalText());
           showFromChart(fromInfo.online,fromInfo.system);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onClick(View view) {

    }
    /**
     * Shared by every requestData call; its one Gson instance is reused for each reply.
     */
    private BaseCallBack callBack = new BaseCallBack() {
        Gson gson =new Gson();
        @Override
        public void onRequestError(Call call,int mark, Exception e) {

        }

        @Override
        public void requstJsonError(Object str,int mark, Exception e) {

        }

        @Override
        public void requestSuccess(JSONObject jsonObj,int mark) {
            if(mark== successMark){
                // total, fromInfo and composeInfo are written before the pager is rebuilt, because
                // the new pages and onPageSelected read them as soon as they appear.
                MemberRechargeStaResponse response = gson.fromJson(jsonObj.toString(),MemberRechargeStaResponse.class);
                 total = response.data.total;
                fromInfo = response.data.from;
                composeInfo = response.data.compose;


                // Each reply clears the list, adds four new pages in compose, source, compose,
                // source order, then attaches a new adapter over them.
                fragments.clear();
                fragments.add(new MemberRechargeComposePingTaiFragment());//1
                fragments.add(new MemberRechargeFromPingTaiFragment());//2
                fragments.add(new MemberRechargeComposePingTaiFragment());//3
                fragments.add(new MemberRechargeFromPingTaiFragment());//4
                pagerAdapter = new ChargePagerAdapter(getSupportFragmentManager());
                vp_sales.setAdapter(pagerAdapter);
                // Moving to page 1 fires onPageSelected, which sets the label and dots and draws
                // the source chart.
                vp_sales.setCurrentItem(1);


            }

        }

        @Override
        public void requestFailed(JSONObject jsonObj,int mark) {
            ActivityUtils.processingAccountFreeze(MemberReChargeStaResultPingTaiActivity.this,jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A rejected stored password opens LoginActivity without finishing this screen.
            startActivity(new Intent(MemberReChargeStaResultPingTaiActivity.this,LoginActivity.class));
        }
    };



    /**
     * Characters 0-7 are the seven-character label plus the newline; the amount starts at index 8
     * and gets the larger orange span. Example: total "1234.5" shows as "￥1234.50". A null or
     * empty total shows as "￥0.00".
     */
    private SpannableString buildTotalText() {
        SpannableString s = new SpannableString("会员充值总金额" + "\n" + "￥" + amountFormat.format(TextUtils.isEmpty(total) ? 0 : Double.parseDouble(total)));
        s.setSpan(new StyleSpan(Typeface.NORMAL), 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 8, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(2.5f), 8, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(1.3f), 0, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * The request carries the stored username and password, the current startTime and endTime, and
     * shopId; the reply comes back to callBack tagged with successMark.
     */
    private void requestData() {
//        参数: userName,password,startTime,endTime,shopId
        HashMap<String, String> params = MemberRechargeStaRequest.MemberRechargeStaRequest(userName,password, HttpUrl.getMemberRechargeSta,startTime,endTime,shopId);

        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getMemberRechargeSta, callBack,successMark,this);
    }


    // 充值来源
    private void showFromChart(String online, String system) {
        // Each slice is its amount's share of total. With total 200, online 150 and system 50 the
        // values are 0.75 and 0.25, which the percent chart shows as 75 % and 25 %. online and
        // system must parse as numbers whenever total is non-zero.
        float totalValue = 0;
        if(!TextUtils.isEmpty(total)){
            totalValue = Float.parseFloat(total);
        }

        float type1Value = 33;// 线上
        float type2Value = 33;// 系统

        // A zero or missing total gives both slices the same value, 33 and 33, so the chart shows
        // an even 50 % split instead of dividing by zero.
        if(totalValue==0){
            type1Value = 33;
            type2Value = 33;
        }else{
            float yValue1 = Float.parseFloat(online);
            float yValue2 = Float.parseFloat(system);
            type1Value = yValue1 / totalValue;
            type2Value = yValue2 / totalValue;
        }


        ArrayList<PieEntry> yVals = new ArrayList<PieEntry>();

        // Zero slices are left out, and colors are added under the same tests, so each kept entry
        // keeps its own color. If both values are zero the data set is empty.
        if (0 != type1Value) {
            yVals.add(new PieEntry(type1Value, ""));
        }
        if (0 != type2Value) {
            yVals.add(new PieEntry(type2Value, ""));
        }

        PieDataSet dataSet = new PieDataSet(yVals, " ");
        dataSet.setSliceSpace(0f);
        // Converts a 5 dp selection shift to pixels: at 480 dpi, 5 × 480 / 160 = 15 px.
        float px = 5 * (getResources().getDisplayMetrics().densityDpi / 160f);
        dataSet.setSelectionShift(px);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        if (0 != type1Value) {
            colors.add(Color.parseColor("#43a639"));
        }
        if (0 != type2Value) {
            colors.add(Color.parseColor("#a15093"));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // Clears any slice still highlighted from the previous data before redrawing.
        mChart.highlightValues(null);
        mChart.invalidate();
    }


    // 充值构成
    private void showComposeChart(String pay, String present) {
        // Same steps as showFromChart, using the paid and bonus amounts and a different second
        // color; a zero or missing total gives equal 50 and 50 values, again an even split.
        float totalValue = 0;
        if(!TextUtils.isEmpty(total)){
            totalValue = Float.parseFloat(total);
        }

        float type1Value = 50;// 实收
        float type2Value = 50;// 赠送

        if(totalValue==0){
            type1Value = 50;
            type2Value = 50;
        }else{
            float yValue1 = Float.parseFloat(pay);
            float yValue2 = Float.parseFloat(present);
            type1Value = yValue1 / totalValue;
            type2Value = yValue2 / totalValue;
        }


        ArrayList<PieEntry> yVals = new ArrayList<PieEntry>();

        if (0 != type1Value) {
            yVals.add(new PieEntry(type1Value, ""));
        }
        if (0 != type2Value) {
            yVals.add(new PieEntry(type2Value, ""));
        }

        PieDataSet dataSet = new PieDataSet(yVals, " ");
        dataSet.setSliceSpace(0f);
        float px = 5 * (getResources().getDisplayMetrics().densityDpi / 160f);
        dataSet.setSelectionShift(px);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        if (0 != type1Value) {
            colors.add(Color.parseColor("#43a639"));
        }
        if (0 != type2Value) {
            colors.add(Color.parseColor("#04a3e7"));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(BaseApplication.pieValueTextSize);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();

    }
    /**
     * The popup view and calendar are built fresh each time and shown below the toolbar; only
     * selectedDate carries over between openings.
     */
    private void showCalendarPopup() {
        View calendarView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView popupwindow_calendar_month = (TextView) calendarView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = (KCalendar) calendarView.findViewById(R.id.popupwindow_calendar);
        //设置进来默认显示当前月份
        popupwindow_calendar_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // Reopens on the month of the last picked day and highlights it; the year is the text
        // before the first hyphen, and the month is the text between the first and last hyphens.
        if (selectedDate != null) {
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            popupwindow_calendar_month.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
        }

        //监听所选中的日期
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // A click on a day from a neighbouring month only moves the calendar. With month 1
                // shown, a day in month 12 gives 1 − 12 = −11 and steps back; a day in month 2
                // gives 2 − 1 = 1 and steps forward. Only a day inside the shown month is
                // selected.
                int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
                if (calendar.getCalendarMonth() - month == 1//跨年跳转
                        || calendar.getCalendarMonth() - month == -11) {
                    calendar.lastMonth();

                } else if (month - calendar.getCalendarMonth() == 1 //跨年跳转
                        || month - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();

                } else {
                    // Selecting a day moves the highlight, shows that day in the header, sets both
                    // range ends to it, refetches, and closes the popup.
                    calendar.removeAllBgColor();
                    calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
                    selectedDate = dateFormat;//最后返回给全局 dateFormat
                    String[] date = selectedDate.split("-");
                    String year = date[0];
                    String month1 = date[1];
                    String day = date[2];

                    tv_statis_time.setText(year +"年"+month1+"月"+day+"日"
                    );
                    startTime = selectedDate;
                    endTime = selectedDate;
                    requestData();

                    calendarPopup.dismiss();
                }
            }
        });

        //监听当前月份
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            // Keeps the month header in step whenever the calendar reports a new month.
            @Override
            public void onCalendarDateChanged(int year, int month) {
                popupwindow_calendar_month.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout popupwindow_calendar_last_month = (RelativeLayout) calendarView.findViewById(R.id.popupwindow_calendar_last_month);
        popupwindow_calendar_last_month.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.lastMonth();

            }
        });

        RelativeLayout popupwindow_calendar_next_month = (RelativeLayout) calendarView.findViewById(R.id.popupwindow_calendar_next_month);
        popupwindow_calendar_next_month.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                calendar.nextMonth();

            }
        });

        // Focusable and touchable outside, so a tap outside the popup can close it; the background
        // drawable is set alongside.
        calendarPopup = new PopupWindow(calendarView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.shape_popwindow_background));
        calendarPopup.showAsDropDown(mToolbar);
    }




    //    本类的viewpager适配器
    class ChargePagerAdapter extends FragmentPagerAdapter {

        public ChargePagerAdapter(FragmentManager fm) {
            super(fm);
        }


        /**
         * Serves the activity's fragments list directly, so that list's order decides what each
         * position shows.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }

    /**
     * Read by the pager's pages when their views are built; null until the first successful reply.
     */
    public MemberRechargeStaResponse.FromInfo getFromInfo() {
        return fromInfo;
    }

    public MemberRechargeStaResponse.ComposeInfo getComposeInfo() {
        return composeInfo;
    }
}
