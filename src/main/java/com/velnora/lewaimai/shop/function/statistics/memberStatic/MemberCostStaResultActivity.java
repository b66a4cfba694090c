/*
 * Shows a shop's member spending for a date or date range as three amount labels and a donut pie
 * chart, and lets the user pick a single day from a calendar popup to reload it. Saved credentials
 * come from shared preferences, and the range, shop id and shop name come from the launching
 * intent. initData fills these fields and sends the first request, and initView builds the
 * toolbar, date label and chart styling from them. Each request goes through requestData to the
 * shared callback, whose success branch parses the response, fills the labels and redraws the
 * chart through createCenterText and updatePieChart. Choosing a day in the popup makes it both
 * startTime and endTime and calls requestData again.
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
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.velnora.lewaimai.shop.bean.statistics.MemberCostResponse;
import com.velnora.lewaimai.shop.bean.statistics.MemberCostStatisticsRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.KCalendar;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 会员消费统计结果页
 */
public class MemberCostStaResultActivity extends BaseActivity
{

	@BindView(R.id.toolbar)
	CustomToolbar mToolbar;
	@BindView(R.id.tv_statis_time)
	TextView tv_statis_time;
	@BindView(R.id.tv_shop_name)
	TextView tv_shop_name;
	@BindView(R.id.pieChart)
	PieChart mChart;
	@BindView(R.id.tv_waimai)
	TextView tv_waimai;
	@BindView(R.id.tv_shop)
	TextView tv_shop;
	@BindView(R.id.tv_shouyinji)
	TextView tv_shouyinji;
	
    /**
     * Boxed amounts parsed from the latest successful response; they stay null until then, so
     * createCenterText and updatePieChart must only run after requestSuccess has set them.
     */
    private Float waimaiAmount;
	private Float dianneiAmount;
    private Float shouyinjiAmount;
	private Float totalAmount;
	
	/**
	 * Created anew by each showCalendarPopup call and dismissed by the day-click listener once a
	 * day in the shown month is chosen.
	 */
	private PopupWindow popupWindow;
	/**
	 * Last day picked in the calendar popup, as a dash-separated year-month-day string; it
	 * outlives the popup, so a reopened calendar jumps to that month and highlights it.
	 */
	private String selectedDate = null;
	/**
	 * Mark sent with the request and checked in requestSuccess, so responses with any other mark
	 * leave the view untouched.
	 */
	private static final int REQUEST_MEMBER_COST = 1;
	private String startTime;
	private String endTime;
	private String shopId;
	private String shopName;
	
	private String username;
	private String password;
	private SharedPreferences prefs;
	
	/**
	 * Shared handler for the statistics request; the mark passed by requestData comes back as the
	 * mark argument.
	 */
	private BaseCallBack callBack = new BaseCallBack()
	{
		@Override
		public void onRequestError(Call call, int mark, Exception e)
		{
			
		}
		
		@Override
		public void requestFailed(JSONObject jsonObj, int mark)
		{
			// Hands the failed response JSON to ActivityUtils.processingAccountFreeze together
			// with this activity.
			ActivityUtils.processingAccountFreeze(MemberCostStaResultActivity.this, jsonObj);
		}
		
		@Override
		public void requestSuccess(JSONObject jsonObj, int mark)
		{
			if (mark == REQUEST_MEMBER_COST)
			{
				Gson gson = new Gson();
				// The data fields are strings: they are parsed to floats for the chart and shown
				// unchanged in the labels.
				MemberCostResponse response = gson.fromJson(jsonObj.toString(), MemberCostResponse.class);
				totalAmount = Float.parseFloat(response.data.total);
				waimaiAmount = Float.parseFloat(response.data.waimai);
				dianneiAmount = Float.parseFloat(response.data.diannei);
				shouyinjiAmount = Float.parseFloat(response.data.shouyinji);
                tv_waimai.setText(response.data.waimai);
				tv_shop.setText(response.data.diannei);
				tv_shouyinji.setText(response.data.shouyinji);

				/**
				 * 会员消费总数
				 */
				mChart.setCenterText(createCenterText());
				// Runs after all four amounts are set, because updatePieChart divides them; 3 is
				// the slice count and 100 the amount split evenly when the total is zero.
				updatePieChart(3, 100);

			}
		}
		
		@Override
		public void requstJsonError(Object string, int mark, Exception e)
		{
			
		}
		
		@Override
		public void requestPassWordError(int mark)
		{
			// Sends the user to LoginActivity; this activity is not finished here.
			Intent intent = new Intent(MemberCostStaResultActivity.this, LoginActivity.class);
			startActivity(intent);
		}
	};
	
	/**
	 * Builds the chart's center label: the first 7 characters are the caption, scaled 1.3x, and
	 * everything from index 7 on, meaning the newline, currency sign and amount, is orange and
	 * 2.5x. The Float is appended with its default string form, so a total of 123.5 ends the label
	 * with ￥123.5.
	 */
	private SpannableString createCenterText()
	{
		SpannableString str = new SpannableString("会员消费额总计\n￥"+ totalAmount);
		str.setSpan(new StyleSpan(Typeface.NORMAL), 0, str.length(), 0);
		str.setSpan(new ForegroundColorSpan(Color.parseColor("#fd9600")), 7, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		str.setSpan(new RelativeSizeSpan(2.5f), 7, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		str.setSpan(new RelativeSizeSpan(1.3f), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		
		return str;
	}
	
	/**
	 * 请求对应日期的统计数据
	 */
	private void requestData()
	{
		// Parameters combine the saved credentials, the endpoint, the current startTime and
		// endTime and shopId, so callers must set the range before calling.
		HashMap<String, String> map = MemberCostStatisticsRequest.memberCostStatisticsRequest(username, password, HttpUrl.getMemberCostSta,startTime, endTime,shopId);
		// The response reaches callBack tagged with REQUEST_MEMBER_COST.
		OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getMemberCostSta, callBack, REQUEST_MEMBER_COST, MemberCostStaResultActivity.this);
	}
	
	/**
	 * Turns the three amounts into slices of one data set; dnum and range matter only when the
	 * total is zero, when each slice gets range / dnum, 33.3 for 3 and 100. Otherwise slices are
	 * shares of the total: amounts 30, 50, 20 of 100 give 0.3, 0.5, 0.2. Because the chart uses
	 * percent values it rescales either form, showing 30%, 50%, 20%.
	 */
	private void updatePieChart(int dnum, float range)
	{
		float waimaiPer, dianneiPer , shouyinjiPer ;
		if ( totalAmount == 0)
		{
			waimaiPer = range / dnum;
			dianneiPer = range / dnum;
			shouyinjiPer = range / dnum;
		} else
		{

			waimaiPer = waimaiAmount / totalAmount;
			dianneiPer = dianneiAmount / totalAmount;
			shouyinjiPer = shouyinjiAmount / totalAmount;

		}
		ArrayList<PieEntry> entries = new ArrayList<>();
		// Zero shares are left out, so empty slices and their labels are not drawn.
		if (0 != waimaiPer)
		{
			entries.add(new PieEntry(waimaiPer, ""));
		}
		if (0 != dianneiPer)
		{
			entries.add(new PieEntry(dianneiPer, ""));
		}
		if (0 != shouyinjiPer)
		{
			entries.add(new PieEntry(shouyinjiPer, ""));
		}
		
		PieDataSet dataSet = new PieDataSet(entries, " ");
		dataSet.setSliceSpace(0f);
		// 5 density-independent pixels converted to pixels, e.g. 15 px at 480 dpi, for how far a
		// tapped slice moves out.
		dataSet.setSelectionShift((getResources().getDisplayMetrics().densityDpi / 160f) * 5);
		ArrayList<Integer> colors = new ArrayList<>();
		// Colors are added under the same conditions and in the same order as the entries, so each
		// kept slice keeps its own color; dropping one check would shift colors onto the wrong
		// slices.
		if (0 != waimaiPer)
		{
			colors.add(Color.parseColor("#43a639"));
		}
		if (0 != dianneiPer)
		{
			colors.add(Color.parseColor("#a15093"));
		}
		if (0 != shouyinjiPer)
		{
			colors.add(Color.parseColor("#01A3E3"));
		}
		dataSet.setColors(colors);
		PieData data = new PieData(dataSet);
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(BaseApplication.pieValueTextSize);
		data.setValueTextColor(Color.WHITE);
		mChart.setData(data);
		// Clears any slice highlighted on earlier data before redrawing.
		mChart.highlightValues(null);
		mChart.invalidate();
	}
	
	/**
	 * Inflates a calendar popup below the toolbar; its header follows the shown month, the arrow
	 * areas page months, and a tap on a day selects it.
	 */
	private void showCalendarPopup()
	{
		View popupView = LayoutInflater.from(this).inflate(R.layout.pop_calendar2, null);
		final TextView tv_curent_year_month = (TextView) popupView.findViewById(R.id.popupwindow_calendar_month);
		final KCalendar calendar = (KCalendar) popupView.findViewById(R.id.popupwindow_calendar);
		tv_curent_year_month.setText(calendar.getCalendarYear() + "年" + calendar.getCalendarMonth() + "月");
		
		// Reopens on the previously picked month: the year is the text before the first dash and
		// the month the text between the first and last dash.
		if (selectedDate != null)
		{
			// 获取年份并更新
			int year = Integer.parseInt(selectedDate.substring(0, selectedDate.indexOf("-")));
			
			// 获取月份并更新
			int month = Integer.parseInt(selectedDate.substring(selectedDate.indexOf("-") + 1, selectedDate.lastIndexOf("-")));
			
			tv_curent_year_month.setText(year + "年" + month + "月");
			calendar.showCalendar(year, month);
			
			calendar.setCalendarDayBgColor(selectedDate, R.drawable.calendar_date_focused);
		}
		
		calendar.setOnCalendarClickListener(new KCalendar.OnCalendarClickListener()
		{
			
			@Override
			public void onCalendarClick(int row, int col, String dateFormat)
			{
				
				// The grid also shows days of neighbouring months; a tap on one of those pages the
				// calendar there instead of selecting the day.
				int month = Integer.parseInt(dateFormat.substring(dateFormat.indexOf("-") + 1, dateFormat.lastIndexOf("-")));
				
				// Shown month minus tapped month is 1, or -11 across a year boundary, when the
				// tapped day is in the previous month; for example, shown month 1 and tapped month
				// 12 give 1 - 12 = -11.
				if (calendar.getCalendarMonth() - month == 1//跨年跳转
						|| calendar.getCalendarMonth() - month == -11)
				{
					calendar.lastMonth();
					
				}
				else if (month - calendar.getCalendarMonth() == 1//跨年跳转
						|| month - calendar.getCalendarMonth() == -11)
				{
					calendar.nextMonth();
					
				}
				else
				{
					// A day in the shown month: clear old highlights, mark this one and remember
					// it for the next popup.
					calendar.removeAllBgColor();
					calendar.setCalendarDayBgColor(dateFormat, R.drawable.calendar_date_focused);
					selectedDate = dateFormat;
					
					String[] split = selectedDate.split("-");
					String year = split[0];
					String month2 = split[1];
					String day = split[2];
					tv_statis_time.setText(year + "年" + month2 + "月" + day + "日");
					// A single day becomes both ends of the range, so the request covers just that
					// day.
					startTime = dateFormat;
					endTime = dateFormat;
					requestData();



					// popupWindow is assigned before the popup is shown, so it is already set when
					// any tap reaches this listener.
					popupWindow.dismiss();
				}
				
				
			}
		});
		
		calendar.setOnCalendarDateChangedListener(new KCalendar.OnCalendarDateChangedListener()
		{
			@Override
			public void onCalendarDateChanged(int year, int month)
			{
				tv_curent_year_month.setText(year + "年" + month + "月");
			}
		});
		
		RelativeLayout rl_last_month = (RelativeLayout) popupView.findViewById(R.id.popupwindow_calendar_last_month);
		rl_last_month.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)//上个月
			{
				calendar.lastMonth();
			}
		});
		
		RelativeLayout rl_next_month = (RelativeLayout) popupView.findViewById(R.id.popupwindow_calendar_next_month);
		rl_next_month.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)//下个月
			{
				calendar.nextMonth();
				
			}
		});
		// Focusable, outside-touchable and given a background, so a tap outside the popup closes
		// it.
		popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(MemberCostStaResultActivity.this, R.drawable.shape_popwindow_background));
		popupWindow.showAsDropDown(mToolbar);
	}
	
	
	@Override
	public void onClick(View v)
	{
		
	}
	
	@Override
	public void initData()
	{
		// Credentials default to empty strings when none are saved.
		prefs = BaseApplication.getSharedPrefs();
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
		password = prefs.getString("password", "");
		Intent intent = getIntent();
		if (intent != null)
		{
			startTime = intent.getStringExtra("order_start_time");
			endTime = intent.getStringExtra("order_end_time");
			shopId = intent.getStringExtra("shopId");
			shopName =intent.getStringExtra("shopName");
			// A missing end time means a single-day range on the start day.
			if(TextUtils.isEmpty(endTime)){
				endTime = startTime;
			}
			//将数据拿去请求
			requestData();

		}
	}
	
	@Override
	public void initView()
	{
		// Reads shopName, startTime and endTime below, which initData fills from the intent.
		setContentView(R.layout.activity_member_cost_sta_result);
		ButterKnife.bind(this);
		mToolbar.setTitleText("会员消费统计");
		mToolbar.setImageViewMenuIcon(R.mipmap.calendar);
		mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener()
		{
			@Override
			public void onBackClick()
			{
				finish();
			}
			
			@Override
			public void onMenuClick()
			{
				showCalendarPopup();
			}
		});
		tv_shop_name.setText(shopName);
		String startYear = null, startMonth = null, startDay = null;
		String endYear = null, endMonth = null, endDay = null;
		// Times may carry a time part after a space, as in yyyy-MM-dd HH:mm; only the date before
		// the space is split into year, month and day.
		if (!TextUtils.isEmpty(startTime))
		{
			if(startTime.contains(" ")){
				startYear = startTime.split(" ")[0].split("-")[0];
				startMonth = startTime.split(" ")[0].split("-")[1];
				startDay = startTime.split(" ")[0].split("-")[2];
			}else{
				startYear = startTime.split("-")[0];
				startMonth = startTime.split("-")[1];
				startDay = startTime.split("-")[2];
			}
		}
		if (!TextUtils.isEmpty(endTime))
		{
			if(endTime.contains(" ")){
				endYear = endTime.split(" ")[0].split("-")[0];
				endMonth = endTime.split(" ")[0].split("-")[1];
				endDay = endTime.split(" ")[0].split("-")[2];
			}else{
				endYear = endTime.split("-")[0];
				endMonth = endTime.split("-")[1];
				endDay = endTime.split("-")[2];
			}
		}
		// startTime must be non-null here, since equals is called on it; equal ends show one day,
		// otherwise a from–to range.
		if(startTime.equals(endTime)){
			tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日");

		}else {
			tv_statis_time.setText(startYear + "年" + startMonth + "月" + startDay + "日—" + endYear + "年" + endMonth + "月" + endDay + "日");

		}

                /*
                 * 饼图
                 */
				
				mChart.setUsePercentValues(true);
				
				// Extra margin in dp around the chart: left, top, right, bottom.
				mChart.setExtraOffsets(5, 10, 5, 5);
				
				mChart.setDragDecelerationFrictionCoef(0.95f);
				
				mChart.setHoleColor(Color.TRANSPARENT);
				
				mChart.setTransparentCircleColor(Color.WHITE);
				
				mChart.setTransparentCircleAlpha(110);
				
				// The hole radii are percent-of-radius figures.
				mChart.setHoleRadius(BaseApplication.pieHoleRadius);
				mChart.setTransparentCircleRadius(BaseApplication.pieTransparentCircleRadius);
				
				mChart.setDrawCenterText(true);
				
				mChart.setRotationAngle(0);
				
				mChart.setRotationEnabled(true);
				mChart.setHighlightPerTapEnabled(true);
				
				
				// An empty description and hidden legend leave the three text labels to identify
				// the slices.
				mChart.setDescription("");
				// Shown until the first response supplies data.
				mChart.setNoDataText("加载数据中，请稍等...");
				mChart.getLegend().setEnabled(false);
				
				// Animates the slices in over 1400 ms.
				mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
		
	}
	
	
}
