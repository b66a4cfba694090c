/*
 * Shows one shop's revenue for a date range or a single day, as text per revenue channel and as a
 * five-slice pie chart. initData reads the login from shared preferences and the range and shop
 * from the launching Intent, then sends the statistics request. initView shows the range and sets
 * up the chart. The handler's onSuccess parses the reply into the amount fields, fills the labels
 * and redraws the chart. Picking a day in the calendar popup sets startDate and endDate to that
 * day and repeats the same request.
 */
package com.velnora.lewaimai.shop.function.statistics.financeStatic;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.bean.statistics.ShopFinanceStaResponse;
import com.velnora.lewaimai.shop.bean.statistics.ShopFinanceStatisticsRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.HttpRequester;
import com.velnora.lewaimai.shop.util.KCalendar;

import java.util.ArrayList;

import org.json.JSONObject;

public class ShopFinanceStaResultActivity extends BaseActivity {

	/**
	 * Labels for the five channel amounts, plus the shop name and the period shown.
	 */
	private TextView waimaiView,storeView,cashierView,statisTimeView,shopNameView,cashierCardView,cashierScanView;
	private PieChart pieChart;
	private SharedPreferences preferences;
	private String username, password,shopName;
	private String startDate,endDate;
	private String shopId;

	/**
	 * Boxed amounts stay null until the first successful reply fills them, so nothing that reads
	 * them may run before then.
	 */
	private Float totalAmount, waimaiAmount, storeAmount,cashierAmount,qrAmount,scanAmount;

    /**
     * A new popup is built on each showCalendarPopup call and is dismissed once a day is picked.
     */
    private PopupWindow calendarPopup;


    //日历弹框的锚点

    private RelativeLayout bannerLayout;
    //选中的日期

    private String selectedDate = null;

    /**
     * Receives the results of the request sent by loadFinanceData, along with its failures and
     * login expiry.
     */
    private Handler handler = new BaseHandler(this) {

        @Override
        public void onMessage(Message msg) {
        }


        @Override
        public void onException(Message msg, Exception e) {
            // Attaches the request URL, the reply text and the stored username to the crash report
            // before posting the exception. Any error raised while reporting is swallowed so that
            // the handler itself never throws.
            try {
                Bundle data = msg.getData();
                CrashReport.putUserData(ShopFinanceStaResultActivity.this, "location", "网络请求错误SUCESS,BASEHANDLER");
                CrashReport.putUserData(ShopFinanceStaResultActivity.this, "url", data.getString("url"));
                CrashReport.putUserData(ShopFinanceStaResultActivity.this, "content", msg.obj + "");
                CrashReport.putUserData(ShopFinanceStaResultActivity.this, "username", BaseApplication.getPreferences().getString("username", ""));
                CrashReport.postCatchedException(e);
            } catch (Exception e1) {
            }
        }

        @Override
        public void onSuccess(JSONObject response, int requestType) {
            switch (requestType) {
                // Request type 1 is the value loadFinanceData sends, and it is the only type this
                // switch handles.
                case 1:
                    ShopFinanceStaResponse shopFinanceStaResponse = new Gson().fromJson(response.toString(),
                            ShopFinanceStaResponse.class);
                    // The total is parsed directly, with no empty check, unlike the five channel
                    // amounts below.
                    totalAmount = Float.parseFloat(shopFinanceStaResponse.data.total);
                    waimaiView.setText(shopFinanceStaResponse.data.waimai);
                    storeView.setText(shopFinanceStaResponse.data.diannei);
                    cashierView.setText(shopFinanceStaResponse.data.shouyinji);
                    cashierCardView.setText(shopFinanceStaResponse.data.shouyintai_erweima);
                    cashierScanView.setText(shopFinanceStaResponse.data.shouyintai_saoma);
                    // An empty channel string counts as 0 for the chart, while its label still
                    // shows the raw string.
                    if(TextUtils.isEmpty(shopFinanceStaResponse.data.diannei)){
                        storeAmount = Float.parseFloat("0");
                    }else {
                        storeAmount = Float.parseFloat(shopFinanceStaResponse.data.diannei);
                    }
                    if(TextUtils.isEmpty(shopFinanceStaResponse.data.waimai)){
                        waimaiAmount = Float.parseFloat("0");
                    }else {
                        waimaiAmount = Float.parseFloat(shopFinanceStaResponse.data.waimai);
                    }
                    if(TextUtils.isEmpty(shopFinanceStaResponse.data.shouyinji)){
                        cashierAmount = Float.parseFloat("0");
                    }else {
                        cashierAmount = Float.parseFloat(shopFinanceStaResponse.data.shouyinji);
                    }
                    if(TextUtils.isEmpty(shopFinanceStaResponse.data.shouyintai_erweima)){
                        qrAmount = Float.parseFloat("0");
                    }else {
                        qrAmount = Float.parseFloat(shopFinanceStaResponse.data.shouyintai_erweima);
                    }
                    if(TextUtils.isEmpty(shopFinanceStaResponse.data.shouyintai_saoma)){
                        scanAmount = Float.parseFloat("0");
                    }else {
                        scanAmount = Float.parseFloat(shopFinanceStaResponse.data.shouyintai_saoma);
                    }
                    // The total must be set before these two calls, because both of them read it.
                    pieChart.setCenterText(buildCenterText());
                    // A count of 5 matches the five entries built in updatePieData, and a range of
                    // 100 gives equal 20 slices when the total is 0.
                    updatePieData(5, 100);
                    break;
            }
        }

        @Override
        public void onRequestFail(JSONObject response, int requestType) {
        }

        @Override
        public void onLoginExpired(JSONObject response, int requestType) {
            super.onLoginExpired(response, requestType);
            Intent intent1 = new Intent(ShopFinanceStaResultActivity.this, LoginActivity.class);
            startActivity(intent1);
        }
    };

    /**
     * Builds one entry per channel, in a fixed order that lines up with the five colours below.
     */
    private void updatePieData(int count, float range) {
		float waimaiPercent, storePercent,cashierPercent,qrPercent,scanPercent;
		// With a zero total, every channel share would divide by zero, so each slice gets range /
		// count instead. With 100 and 5, each slice is 20, an even pie.
		if (totalAmount == 0) {
			waimaiPercent = range / count;
			storePercent = range / count;
            cashierPercent = range / count;
            qrPercent = range / count;
            scanPercent = range / count;
		} else {
			// Each share is its amount divided by the total. For example, 30 out of 120 gives
			// 0.25, which the chart shows as 25% because percent values are enabled in initView.
			waimaiPercent = (waimaiAmount) / totalAmount;
			storePercent = (storeAmount) / totalAmount;
			cashierPercent = (cashierAmount) / totalAmount;
			qrPercent = (qrAmount) / totalAmount;
			scanPercent = (scanAmount) / totalAmount;

		}
		ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
		entries.add(new PieEntry(waimaiPercent, ""));
		entries.add(new PieEntry(storePercent, ""));
        entries.add(new PieEntry(cashierPercent, ""));
        entries.add(new PieEntry(qrPercent, ""));
        entries.add(new PieEntry(scanPercent, ""));
        PieDataSet dataSet = new PieDataSet(entries, " ");
		dataSet.setSliceSpace(0f);
		// Converts 5 dp to pixels. At 480 dpi this is 480 / 160 * 5 = 15 px of shift when a slice
		// is selected.
		dataSet.setSelectionShift(getResources().getDisplayMetrics().densityDpi / 160f * 5);

		ArrayList<Integer> colors = new ArrayList<>();
        // Colours are matched to entries by position: the first colour goes with the first channel
        // share, and so on.
        colors.add(Color.parseColor("#43a639"));
        colors.add(Color.parseColor("#a15093"));
        colors.add(Color.parseColor("#01A3E3"));
        colors.add(Color.parseColor("#FF6666"));
        colors.add(Color.parseColor("#F4B921"));
        dataSet.setColors(colors);



		PieData data = new PieData(dataSet);
		// PercentFormatter adds a percent sign to the values the chart has already turned into
		// percentages.
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.WHITE);

		pieChart.setData(data);

		// undo all highlights
		pieChart.highlightValues(null);

		// invalidate makes the chart redraw with the new data set.
		pieChart.invalidate();
	}


    /**
     * Sends the login, the range and the shop ID. The handler, request type 1, and this activity
     * are passed through to HttpRequester.
     */
    private void loadFinanceData(){
        HttpRequester.sendRequest(ShopFinanceStatisticsRequest.shopFinanceStatisticsRequest(username,password,
                HttpUrl.getShopFinanceSta,startDate,endDate,shopId),HttpUrl.getShopFinanceSta,handler,1,this);
    }

    /**
     * Builds and shows a month calendar below the banner. Tapping a day in the shown month reloads
     * the data for that single day.
     */
    private void showCalendarPopup() {
        View contentView = LayoutInflater.from(ShopFinanceStaResultActivity.this).inflate(R.layout.pop_calendar2, null);

        final TextView calendarMonth = (TextView) contentView.findViewById(R.id.popupwindow_calendar_month);//显示月份

        final KCalendar calendar = (KCalendar) contentView.findViewById(R.id.popupwindow_calendar);//日历
        //显示当前月份
        calendarMonth.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
        // Reopens on the month of the last chosen day and marks that day. The year is the text
        // before the first hyphen, and the month is the text between the first and last hyphens.
        if (selectedDate != null) {
            int selectYear = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
            int selectMonth = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
            calendarMonth.setText(selectYear + "年" + selectMonth + "月");
            calendar.showCalendar(selectYear,selectMonth);
            calendar.setDateBackground(selectedDate,R.drawable.calendar_date_focused);
        }

        calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener() {

            @Override
            public void onCalendarClick(int year, int month, String date) {
                // Reads the month of the tapped cell, so the code can tell whether the tap fell on
                // a leading or trailing day from a neighbouring month.
                int month_pre = Integer.parseInt(date.substring(date.indexOf("-") + 1, date.lastIndexOf("-")));
                // A difference of 1 means the tap was on a day from the month before. A difference
                // of -11 covers the year wrap: month 1 is shown and a day from month 12 is tapped,
                // giving 1 - 12 = -11. In either case the calendar only turns back a page and
                // nothing is selected.
                if (calendar.getCalendarMonth() - month_pre==1||calendar.getCalendarMonth() - month_pre ==-11) {
                    calendar.previousMonth();
                }else if(month_pre- calendar.getCalendarMonth() ==1||month_pre - calendar.getCalendarMonth() ==-11){
                    calendar.nextMonth();
                }else{
                    // Clears the old marks first so that only one day stays highlighted.
                    calendar.clearDateBackgrounds();
                    calendar.setDateBackground(date,R.drawable.calendar_date_focused);
                    selectedDate = date;

                    String choiseTime = selectedDate;
                    String order_choise_year= choiseTime.split("-")[0];
                    String order_choise_month= choiseTime.split("-")[1];
                    String order_choise_day= choiseTime.split("-")[2];
                    statisTimeView.setText(order_choise_year+"年"+order_choise_month+"月"+order_choise_day+"日");
                    // The start and end are set to the same day, so the reload covers that day
                    // alone.
                    startDate = choiseTime;
                    endDate = choiseTime;
                    loadFinanceData();
                    // The popup is dismissed only after a day in the shown month is picked. Taps
                    // that only change the month keep it open.
                    calendarPopup.dismiss();
                }
            }

        });

        calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener() {
            @Override
            public void onCalendarDateChanged(int year, int month) {
                // Keeps the month heading in step when the calendar changes page, whether through
                // the arrows or a neighbour-month tap.
                calendarMonth.setText(year + "年" + month + "月");
            }
        });

        RelativeLayout leftLayout = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_last_month);
        leftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.previousMonth();
            }

        });
        RelativeLayout rightLayout = (RelativeLayout) contentView.findViewById(R.id.popupwindow_calendar_next_month);
        rightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendar.nextMonth();
            }

        });

        // The final true makes the popup focusable, so it takes key and touch input while it is
        // shown.
        calendarPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        calendarPopup.setTouchable(true);
        calendarPopup.setOutsideTouchable(true);
        calendarPopup.setFocusable(true);
        calendarPopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.back_transe));

        // 设置好参数之后再show
        calendarPopup.showAsDropDown(bannerLayout);

    }

	/**
	 * Puts a label and the total on two lines. The label is the first 8 characters, so the spans
	 * from index 8 cover the newline, the currency sign and the amount. A total of 120.0 prints as
	 * "120.0", because Float's string form is used.
	 */
	private SpannableString buildCenterText() {
		SpannableString str = new SpannableString("实体店营业额总计\n￥"+totalAmount);
		str.setSpan(new StyleSpan(Typeface.NORMAL), 0, str.length(), 0);
		str.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 8, str.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		str.setSpan(new RelativeSizeSpan(2.5f), 8, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The label is enlarged by 1.3x, and the amount line by 2.5x, and the amount line is
		// coloured.
		str.setSpan(new RelativeSizeSpan(1.3f), 0, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return str;
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_shop_finance_sta_result);

		waimaiView = (TextView)findViewById(R.id.tv_waimai);
		storeView = (TextView)findViewById(R.id.tv_shop);
		cashierView = (TextView)findViewById(R.id.tv_shouyinji);
		cashierCardView = (TextView)findViewById(R.id.tv_shouyintai);
		cashierScanView = (TextView)findViewById(R.id.tv_shouyintai_scan);


        shopNameView = (TextView)findViewById(R.id.tv_shop_name);
        shopNameView.setText(shopName);

		bannerLayout = ((RelativeLayout) findViewById(R.id.rl_banner));

        findViewById(R.id.iv_calendar).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);

        statisTimeView = (TextView) findViewById(R.id.tv_statis_time);
        String startDay=null;
        String startMonth=null;
        String startYear=null;
        //设置日期
        if(!TextUtils.isEmpty(startDate)){
            // A date may carry a time after a space. Only the part before the space is split into
            // year, month and day.
            if(startDate.contains(" ")){
                startYear = startDate.split(" ")[0].split("-")[0];
                startMonth = startDate.split(" ")[0].split("-")[1];
                startDay = startDate.split(" ")[0].split("-")[2];
            }else{
                startYear = startDate.split("-")[0];
                startMonth = startDate.split("-")[1];
                startDay = startDate.split("-")[2];
            }
        }
        String endYear=null;
        String endMonth=null;
        String endDay=null;
        if(!TextUtils.isEmpty(endDate)){
            if(endDate.contains(" ")){
                endYear = endDate.split(" ")[0].split("-")[0];
                endMonth = endDate.split(" ")[0].split("-")[1];
                endDay = endDate.split(" ")[0].split("-")[2];
            }else{
                endYear = endDate.split("-")[0];
                endMonth = endDate.split("-")[1];
                endDay = endDate.split("-")[2];
            }
        }
        // Needs startDate to be non-null. initData copies startDate into an empty endDate, so a
        // single-day launch matches here and shows one day.
        if(startDate.equals(endDate)){
            statisTimeView.setText(startYear+"年"+startMonth+"月"+startDay+"日");
        }else{
            statisTimeView.setText(startYear+"年"+startMonth+"月"+startDay+"日" + "—" +endYear+"年"+endMonth+"月"+endDay+"日");
        }


		pieChart = ((PieChart) findViewById(R.id.pieChart));

        // The chart turns entry values into shares of their sum. This is why both raw fractions
        // and the equal 20s come out as percentages.
        pieChart.setUsePercentValues(true);

        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setHoleColor(Color.TRANSPARENT);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        // The 70% hole leaves room for the text built by buildCenterText.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(74f);

        pieChart.setDrawCenterText(true);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDescription("");
        // This text shows until the first reply calls setData.
        pieChart.setNoDataText("加载数据中，请稍等...");

        pieChart.getLegend().setEnabled(false);

        // Animates the slices growing over 1400 ms.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

	}

	@Override
	public void initData() {
        preferences = BaseApplication.getPreferences();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        Intent intent1 = getIntent();
        if (intent1 != null) {
            startDate = intent1.getStringExtra("order_start_time");
            endDate = intent1.getStringExtra("order_end_time");
            shopId = intent1.getStringExtra("shopId");
            shopName = intent1.getStringExtra("shopName");
            if(TextUtils.isEmpty(endDate)){
                endDate = startDate;
            }
            loadFinanceData();
        }
	}

	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_calendar:
                showCalendarPopup();
                break;
            default:
                break;
        }
	}

}
