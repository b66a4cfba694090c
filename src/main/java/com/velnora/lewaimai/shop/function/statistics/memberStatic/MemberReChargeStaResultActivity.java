/*
 * Shows a shop's member recharge statistics for a date range as a pie chart above a swipeable pair
 * of summary pages, one splitting the amount into paid and gifted money and one splitting it by
 * recharge source. initData reads the saved credentials and the range, shop id and shop name from
 * the launching Intent, then calls requestData. The handler's onSuccess stores the total and both
 * breakdowns in fields and rebuilds the pager. Page selection redraws the pie from those fields,
 * and the two fragments read the same data back through getComposeInfo and getFromInfo when they
 * build their views. Picking a day in the calendar popup replaces the range with that single day
 * and requests again.
 */
package com.velnora.lewaimai.shop.function.statistics.memberStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.statistics.MemberRechargeStaRequest;
import com.velnora.lewaimai.shop.bean.statistics.MemberRechargeStaResponse;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpUtils;
import com.velnora.lewaimai.shop.util.KCalendar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MemberReChargeStaResultActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    //common
    private SharedPreferences sp; //数据存储器
    private String username; //用户名
    private String password; //用户密码
    /**
     * Formats amounts with two decimals, for example 1234.5 becomes "1234.50"; it is created in
     * initData, so getCenterText needs initData to have run first.
     */
    private DecimalFormat decimalFormat;
    private String startTime; //开始时间
    private String endTime; //结束时间
    private String shopId; //店铺Id
    private String shopName; //店铺名称
    //end

    private List<BaseFragment> fragments; //viewpager数据
    private RelativeLayout bannerLayout; //日历弹窗的锚点
    private TextView tvShowType; //显示当前图表的styletext
    private ImageView ivDot1; //第一个指示点
    private ImageView ivDot2; //第二个指示点
    private ViewPager viewPager; //viewpage用来切换图表
    private TextView tvStatisTime; //统计的时间范围区间
    private PieChart pieChart; //饼图
    private PopupWindow calendarPopup;
    /**
     * Total recharge amount as the server sent it, as a string; when it is null or empty, the
     * center text and both pie builders treat it as zero.
     */
    private String total;
    private ChartPagerAdapter pagerAdapter;
    /**
     * Null until the first successful response, then replaced by every later one; onPageSelected
     * reads both breakdowns without a null check.
     */
    private MemberRechargeStaResponse.FromInfo fromInfo;
    private MemberRechargeStaResponse.ComposeInfo composeInfo;

    /**
     * The shop label and the time range text use fields that initData fills, so they show real
     * values only if initData has already run when this is called.
     */
    @Override
    public void initView() {
        setContentView(R.layout.activity_member_re_charge_sta_result);
        bannerLayout = findViewById(R.id.Rl_banner);
        ImageView back = findViewById(R.id.iv_back);
        TextView shopNameView = findViewById(R.id.tv_shop_name);
        shopNameView.setText("店铺：" + shopName);
        back.setOnClickListener(this);
        findViewById(R.id.iv_calendar).setOnClickListener(this);
        tvShowType = (TextView) findViewById(R.id.tv_show_type);
        ivDot1 = (ImageView) findViewById(R.id.iv_dot1);
        ivDot2 = (ImageView) findViewById(R.id.iv_dot2);
        viewPager = (ViewPager) findViewById(R.id.vp_sales);
        viewPager.setOnPageChangeListener(this);
        tvStatisTime = (TextView) findViewById(R.id.tv_statis_time);
        String startyear = null;
        String startmonth = null;
        String startday = null;
        String endyear = null;
        String endmonth = null;
        String endday = null;
        // A start time that contains a space keeps only the part before it, then splits on '-'
        // into year, month and day; a value without a space splits as is.
        if (!TextUtils.isEmpty(startTime)) {
            if (startTime.contains(" ")) {
                startyear = startTime.split(" ")[0].split("-")[0];
                startmonth = startTime.split(" ")[0].split("-")[1];
                startday = startTime.split(" ")[0].split("-")[2];
            } else {
                startyear = startTime.split("-")[0];
                startmonth = startTime.split("-")[1];
                startday = startTime.split("-")[2];
            }

        }
        // The end time is always cut at the first space; with no space, split returns the whole
        // string, so a plain year-month-day value also parses.
        if(!TextUtils.isEmpty(endTime)){
            endyear = endTime.split(" ")[0].split("-")[0];
            endmonth = endTime.split(" ")[0].split("-")[1];
            endday = endTime.split(" ")[0].split("-")[2];
        }
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            tvStatisTime.setText(startyear + "年" + startmonth + "月" + startday + "日" + "—" + endyear + "年" + endmonth + "月" + endday + "日");
        }
        if(!TextUtils.isEmpty(startTime)&& TextUtils.isEmpty(endTime)){
            tvStatisTime.setText(startyear + "年" + startmonth + "月" + startday + "日" );
        }
        pieChart = (PieChart) findViewById(R.id.pieChart);

        // Percent mode makes the chart show each slice as a share of the slice sum, so the
        // builders below only need values in the right proportion.
        pieChart.setUsePercentValues(true); //设置Pie的数据为百分比
        pieChart.setExtraOffsets(5, 10, 5, 5);
        // 设置滑动的阻力系数（动的越远动的越慢）
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setHoleColor(Color.TRANSPARENT);
        // 透明圆盘的颜色
        pieChart.setTransparentCircleColor(Color.WHITE);
        // 透明圆盘的透明度
        pieChart.setTransparentCircleAlpha(110);
        //设置默认的空心圆的半径
        pieChart.setHoleRadius(70f);
        //设置圆盘外侧的半透明半径
        pieChart.setTransparentCircleRadius(74f);
        //设置中心的文本是否显示
        pieChart.setDrawCenterText(true);
        //设置默认的起始角度
        pieChart.setRotationAngle(0);
        //是否可以牵着转动
        pieChart.setRotationEnabled(true);
        //设置是否高亮显示
        pieChart.setHighlightPerTapEnabled(true);
        //设置是否显示描述
        pieChart.setDescription("");
        pieChart.setNoDataText("加载数据中，请稍等...");
        //设置是否显示图例
        pieChart.getLegend().setEnabled(false);
        //默认的动画
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
    }

    /**
     * Reads the credentials saved at login and the query parameters from the Intent; with a null
     * Intent nothing is requested and the fragment list stays null.
     */
    @Override
    public void initData() {
        sp = BaseApplication.getPreferences();
        username = sp.getString("username", "");
        password = sp.getString("password", "");
        decimalFormat = new DecimalFormat("#0.00");
        Intent intent = getIntent();

        if (intent != null) {
            startTime = intent.getStringExtra("order_start_time");
            endTime = intent.getStringExtra("order_end_time");
            shopId = intent.getStringExtra("shopId");
            shopName = intent.getStringExtra("shopName");
            // A missing end time becomes the start time, so the request covers that single day.
            if(TextUtils.isEmpty(endTime)){
                endTime = startTime;
            }
            // The list must exist before requestData, because the handler clears and refills it
            // when the response arrives.
            fragments = new ArrayList<>();
            requestData();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_calendar:
                showCalendarPopup();
                break;
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The day last picked in the calendar, in year-month-day form; it stays null until the first
     * pick and reopens the popup on that day's month.
     */
    private String selectedDate = null;


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * The pager holds four pages in the order compose, source, compose, source, which makes
     * swiping feel endless. Index 0 jumps to its twin at 2 and index 3 jumps to its twin at 1, so
     * only 1 and 2 are shown at rest. Each branch sets the title, lights the dot for its chart and
     * redraws the pie.
     */
    @Override
    public void onPageSelected(int position) {
        // The jump uses no animation, so the user doesn't see the pager leave the edge page.
        if (position == 0) {
            viewPager.setCurrentItem(2, false);
            tvShowType.setText("充值构成");
            ivDot1.setImageResource(R.mipmap.grey_dot);
            ivDot2.setImageResource(R.mipmap.green_dot);
            pieChart.setCenterText(getCenterText());
            setComposeData(composeInfo.pay, composeInfo.present);
            // 跳转后再按第三页刷新一次
            position = 2;
        }
        if (position == 1) {
            tvShowType.setText("充值来源");
            ivDot1.setImageResource(R.mipmap.green_dot);
            ivDot2.setImageResource(R.mipmap.grey_dot);
            pieChart.setCenterText(getCenterText());
            setFromData(fromInfo.online, fromInfo.machine, fromInfo.system);

        }
        if (position == 2) {
            tvShowType.setText("充值构成");
            ivDot1.setImageResource(R.mipmap.grey_dot);
            ivDot2.setImageResource(R.mipmap.green_dot);
            pieChart.setCenterText(getCenterText());
            setComposeData(composeInfo.pay, composeInfo.present);

        }
        // Same wrap as index 0, the other way: the last page hands over to the source chart at
        // index 1.
        if (position == 3) {
            viewPager.setCurrentItem(1, false);
            tvShowType.setText("充值来源");
            ivDot1.setImageResource(R.mipmap.green_dot);
            ivDot2.setImageResource(R.mipmap.grey_dot);
            pieChart.setCenterText(getCenterText());
            setFromData(fromInfo.online, fromInfo.machine, fromInfo.system);

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /*定制日历控件*/
    private void showCalendarPopup() {

        // Builds a new popup on every tap and stores it in calendarPopup, which the click listener
        // below uses to dismiss it.
        View popupView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
        final TextView Popup_tv = popupView.findViewById(R.id.popupwindow_calendar_month);
        final KCalendar calendar = popupView.findViewById(R.id.popupwindow_calendar);
        Popup_tv.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");

        /*已选过日期时，显示该日期所在月份并标记*/
        if (selectedDate != null) {
            // Year comes from the text before the first '-', month from the text between the first
            // and last '-'.
            int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            Popup_tv.setText(year + "年" + month + "月");
            calendar.showCalendar(year, month);
            calendar.setDateBackground(selectedDate, R.drawable.calendar_date_focused); // R.drawable.calendar_date_focused 是日历选中时的图片
        }
        /*日期点击的监听*/
        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int year, int month, String date) {
                // A clicked day from a neighbouring month only turns the calendar. The -11 case
                // covers the year wrap: a January view with a December day gives 1 - 12 = -11 and
                // goes back, and a December view with a January day gives 1 - 12 = -11 on the
                // other side and goes forward.
                int clickmonth = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                if (calendar.getCalendarMonth() - clickmonth == 1 || calendar.getCalendarMonth() - clickmonth == -11) {
                    calendar.lastMonth();
                } else if (clickmonth - calendar.getCalendarMonth() == 1 || clickmonth - calendar.getCalendarMonth() == -11) {
                    calendar.nextMonth();
                } else {
                    // A day in the shown month becomes the new selection: it is highlighted, shown
                    // as the range text and used as both ends of a new request.
                    calendar.clearDateBackgrounds();
                    calendar.setDateBackground(date, R.drawable.calendar_date_focused);
                    selectedDate = date;
                    String date2 = selectedDate;
                    String year2 = date2.split("-")[0];
                    String month2 = date2.split("-")[1];
                    String day = date2.split("-")[2];
                    tvStatisTime.setText(year2 + "年" + month2 + "月" + day + "日");
                    // Start and end are set to the same day before requestData, which reads both
                    // fields when it builds the request.
                    startTime = date2;
                    endTime = date2;
                    requestData();
                    calendarPopup.dismiss();
                }
            }
        });
        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                Popup_tv.setText(year + "年" + month + "月");
            }
        });

        /*日历中的左右端按钮的监听方法*/
        RelativeLayout last = popupView.findViewById(R.id.popupwindow_calendar_last_month);
        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.lastMonth();
            }
        });
        RelativeLayout next = popupView.findViewById(R.id.popupwindow_calendar_next_month);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }
        });
        // Passing true makes the popup focusable. The background drawable is set together with
        // outside touch so that a tap outside the popup can dismiss it.
        calendarPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));
        calendarPopup.showAsDropDown(bannerLayout);
    }

    /*添加数据的饼图*/

    private void setComposeData(String pay, String present) {
        // With a zero or missing total, both slices get 50 so the chart shows two equal halves.
        // Otherwise each amount is divided by the total; for example, a total of 200 with pay 150
        // and present 50 gives 0.75 and 0.25, shown as 75% and 25%.
        float payMoney = 50;
        float presentMonry = 50;

        float totalMoney = 0;
        if (!TextUtils.isEmpty(total)) {
            totalMoney = Float.parseFloat(total);
        }
        if (totalMoney == 0) {
            payMoney = 50;
            presentMonry = 50;
        } else {
            payMoney = Float.parseFloat(pay);
            presentMonry = Float.parseFloat(present);
            payMoney = payMoney / totalMoney;
            presentMonry = presentMonry / totalMoney;
        }

        ArrayList<PieEntry> yVlus = new ArrayList<>();
        yVlus.add(new PieEntry(payMoney, ""));
        yVlus.add(new PieEntry(presentMonry, ""));
        PieDataSet dataSet = new PieDataSet(yVlus, " ");
        dataSet.setSliceSpace(0f);
        // Converts 5 dp to pixels: at 480 dpi, 5 * 480 / 160 gives a 15-pixel shift for a tapped
        // slice.
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));
        ArrayList<Integer> colors = new ArrayList<>();
        // Colors follow entry order, so the first color paints the paid slice and the second
        // paints the gifted slice.
        colors.add(Color.parseColor("#43a639"));
        colors.add(Color.parseColor("#04a3e7"));


        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);
        // Clears any slice highlight left from the previous data set before the redraw.
        pieChart.highlightValues(null);
        //对图表进行刷新
        pieChart.invalidate();
    }

    /**
     * Works like setComposeData with three slices in the order online, machine and system; the
     * colors are matched to them by position.
     */
    private void setFromData(String online, String machine, String system) {
        float payMoney = 33;
        float presentMonry = 33;
        float systemMoney = 33;

        float totalMoney = 0;
        if (!TextUtils.isEmpty(total)) {
            totalMoney = Float.parseFloat(total);
        }
        // With a zero total, all three slices get 33, so percent mode shows three equal thirds.
        if (totalMoney == 0) {
            payMoney = 33;
            presentMonry = 33;
            systemMoney = 33;
        } else {
            payMoney = Float.parseFloat(online);
            presentMonry = Float.parseFloat(machine);
            systemMoney = Float.parseFloat(system);
            payMoney = payMoney / totalMoney;
            presentMonry = presentMonry / totalMoney;
            systemMoney = systemMoney / totalMoney;
        }

        ArrayList<PieEntry> yVlus = new ArrayList<>();
        yVlus.add(new PieEntry(payMoney, ""));
        yVlus.add(new PieEntry(presentMonry, ""));
        yVlus.add(new PieEntry(systemMoney, ""));
        PieDataSet dataSet = new PieDataSet(yVlus, " ");
        dataSet.setSliceSpace(0f);
        dataSet.setSelectionShift(5f * (getResources().getDisplayMetrics().densityDpi / 160f));
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#43a639"));
        colors.add(Color.parseColor("#01A3E3"));
        colors.add(Color.parseColor("#a15093"));


        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);

        pieChart.setData(data);
        pieChart.highlightValues(null);
        //对图表进行刷新
        pieChart.invalidate();
    }

    /**
     * The 8 offset is the length of "会员充值总金额\n", which is 7 characters plus the newline. The small
     * style covers that label and the large orange style covers "￥" and the amount, for example
     * "￥1234.50". A null or empty total shows as "￥0.00".
     */
    private SpannableString getCenterText() {
        SpannableString s = new SpannableString("会员充值总金额\n￥" + decimalFormat.format(TextUtils.isEmpty(total) ? 0 : Double.parseDouble(total)));
        StyleSpan ss = new StyleSpan(Typeface.NORMAL);
        s.setSpan(ss, 0, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 8, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan((float) 2.5), 8, s.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan((float) 1.3), 0, 8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    /**
     * Serves the shared fragments list by position, so the page count and order follow whatever
     * the handler last put into it.
     */
    class ChartPagerAdapter extends FragmentPagerAdapter {

        public ChartPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    /* 网络请求部分 */
    private Handler handler = new BaseHandler(this) {
        @Override
        public void onMessage(Message msg) {

        }

        Gson gson = new Gson();

        // Method 1 matches the tag that requestData passes, so a recharge statistics response ends
        // up here.
        @Override
        public void onSuccess(JSONObject jsonObject, int method) {
            switch (method) {
                case 1:
                    MemberRechargeStaResponse response = gson.fromJson(jsonObject.toString(), MemberRechargeStaResponse.class);
                    // The fields are set before the fragments are added, because the fragments
                    // read them through the getters when they create their views.
                    total = response.data.total;
                    fromInfo = response.data.from;

                    composeInfo = response.data.compose;
                    // Each response clears and rebuilds the four pages as two compose and source
                    // pairs, which the wrap in onPageSelected depends on.
                    fragments.clear();
                    fragments.add(new MemberRechargeComposeFragment());
                    fragments.add(new MemberRechargeFromFragment());

                    fragments.add(new MemberRechargeComposeFragment());
                    fragments.add(new MemberRechargeFromFragment());
                    // A new adapter is attached each time. Starting on index 1 leaves a copy on
                    // each side, so a first swipe either way lands on 0 or 2, where onPageSelected
                    // can wrap.
                    pagerAdapter = new ChartPagerAdapter(getSupportFragmentManager());
                    viewPager.setAdapter(pagerAdapter);
                    viewPager.setCurrentItem(1);
                    break;
            }
        }

        @Override
        public void onFailure(JSONObject jsonObject, int method) {
        }

        @Override
        public void onLoginExpired(JSONObject jsonObject, int method) {
            startActivity(new Intent(MemberReChargeStaResultActivity.this, LoginActivity.class));
        }

        // Sends the request URL, the message object and the saved username to Bugly with the
        // exception; any error while reporting is dropped.
        @Override
        public void onException(Message msg, Exception e) {
            try {
                Bundle b = msg.getData();
                CrashReport.putUserData(MemberReChargeStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(MemberReChargeStaResultActivity.this, "url", b.getString("url"));
                CrashReport.putUserData(MemberReChargeStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(MemberReChargeStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }
    };

    /*网络请求内容*/
    private void requestData() {
        // Sends the stored credentials, range and shop id; tag 1 routes the reply to case 1 in the
        // handler.
        HttpUtils.sendRequest(MemberRechargeStaRequest.MemberRechargeStaRequest(username, password, HttpUrl.getMemberRechargeSta, startTime, endTime, shopId), HttpUrl.getMemberRechargeSta, handler, 1, this);
    }

    /**
     * Called by MemberRechargeFromFragment when it builds its view; returns null until a response
     * has arrived.
     */
    public MemberRechargeStaResponse.FromInfo getFromInfo() {
        return fromInfo;
    }

    public MemberRechargeStaResponse.ComposeInfo getComposeInfo() {
        return composeInfo;
    }
}
