/*
 * Lets the user choose a time range and an area, checks the input and opens TopStaResultActivity
 * with those values. initData requests the area list over HTTP and sets default times from today
 * at 00:00 up to now. The response callback fills areaList, putting an all-areas entry first.
 * onClick handles the four bound controls and the exit and confirm buttons of the area dialog;
 * each time row opens a wheel picker dialog that writes its result back into a text view.
 * selectedAreaIndex and pendingAreaIndex are shared by the area dialog, its adapter and the final
 * statistics request.
 */
package com.velnora.lewaimai.shop.function.statistics.infoStatic;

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
import com.velnora.lewaimai.shop.bean.shop.GetAreaResponse;
import com.velnora.lewaimai.shop.bean.user.NewNormalRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.SharedPreferencesUtil;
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

public class TopStaActivity extends BaseActivity {
	@BindView(R.id.toolbar)
	CustomToolbar mToolbar;
	@BindView(R.id.ll_select_area)
	LinearLayout mLlSelectShop;
	@BindView(R.id.ll_order_start_time)
	LinearLayout mLlOrderStartTime;
	@BindView(R.id.ll_order_end_time)
	LinearLayout mLlOrderEndTime;
	@BindView(R.id.bt_statistics)
	Button mBtStatistics;
	@BindView(R.id.tv_order_end_time)
	TextView tv_order_end_time;
	@BindView(R.id.tv_order_start_time)
	TextView tv_order_start_time;
	@BindView(R.id.tv_shop_info)
	TextView tv_shop_info;
	/**
	 * Never reassigned in this class, so the pickers always open in date-and-time mode.
	 */
	private Boolean isDateTimeMode = true;
	private SharedPreferences preferences;
	private String username;
	private String password;
	/**
	 * Filled by the area-list response, with the all-areas entry at index 0 followed by the
	 * server's areas. It stays empty until that response arrives.
	 */
	private ArrayList<GetAreaResponse.AreaInfo> areaList;

	private Dialog areaDialog;
	/**
	 * Index into areaList of the committed area. Once the list is loaded, 0 is the all-areas
	 * entry.
	 */
	private int selectedAreaIndex = 0;
	/**
	 * The choice made inside the open area dialog. It is copied from selectedAreaIndex when the
	 * dialog opens and only committed on confirm.
	 */
	private int pendingAreaIndex = -1;
	private GetAreaResponse.AreaInfo allAreaInfo;

	private DateFormat dateFormat;

	private String defaultStartTime;
	private String currentEndTime;
	/**
	 * Mark sent with the request and handed back to the callback, which switches on it to pick the
	 * handler.
	 */
	private static final int REQUEST_AREA_LIST = 1;

	/**
	 * 判断结束时间是否不早于开始时间
	 */
	private boolean isEndNotBeforeStart(String endTime, String startTime) {
		// Both strings must match this pattern. If parsing throws, any Calendar not yet set keeps
		// the current time from getInstance.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar end = Calendar.getInstance();
		Calendar start = Calendar.getInstance();
		try {
			end.setTime(sdf.parse(endTime));
			start.setTime(sdf.parse(startTime));
		} catch (ParseException e) {
			System.err.println("格式不正确");
		}
		// compareTo returns 0 for equal times, so an end equal to the start passes.
		return end.compareTo(start) >= 0;
	}

	/**
	 * 判断开始时间和结束时间是否相差不到31天
	 */
	private boolean isWithinMonthRange(String endTime, String startTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Date end = null, start = null;
		try {
			end = sdf.parse(endTime);
			start = sdf.parse(startTime);
		} catch (ParseException e) {
			System.err.println("格式不正确");
		}
		// The millisecond difference is divided by 86,400,000 and truncated to whole days. For
		// example, 30 days 23 hours gives 30 and passes, while exactly 31 days gives 31 and fails.
		long between_days = (end.getTime() - start.getTime()) / (1000 * 3600 * 24);
		// Taking abs makes the order of the two times irrelevant to this check.
		return Math.abs(between_days) < 31;
	}

	@Override
	public void initView() {
		setContentView(R.layout.activity_info_income_sta);
		ButterKnife.bind(this);
		mToolbar.setTitleText("置顶量统计");
		mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
			@Override
			public void onBackClick() {
				finish();
			}

			@Override
			public void onMenuClick() {

			}
		});
		// 进入的时候设置起始时间和结束时间
		tv_order_start_time.setText(defaultStartTime);
		// defaultStartTime and currentEndTime are assigned in initData, so these texts show values
		// only if initData ran before initView.
		tv_order_end_time.setText(currentEndTime);
		// Matches the name of the all-areas entry that the response puts at index 0, which is the
		// index selectedAreaIndex starts at.
		tv_shop_info.setText("全部区域");
	}

	public void requestAreaList() {
		// Builds the common request parameters from the stored token. The answer arrives in
		// requestCallback, tagged with REQUEST_AREA_LIST.
		HashMap<String, String> parmsMap = NewNormalRequest.NormalRequest(SharedPreferencesUtil.getToken());
		OkhttpUtils.getInstance().excuteOnUiThread(10, parmsMap, HttpUrl.getAreaInfo, requestCallback, REQUEST_AREA_LIST, this);
	}

	@Override
	public void initData() {
		preferences = BaseApplication.getSharedPrefs();
		username = preferences.getString("username", "");
		password = preferences.getString("password", "");

		// 区域列表
		areaList = new ArrayList<>();

		// 设置默认时间
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// The request is asynchronous, so areaList stays empty until requestSuccess runs, and the
		// area row ignores taps until then.
		requestAreaList();
		currentEndTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(System.currentTimeMillis()));
		// The default start is midnight of the current day; for example, a 14:05 launch gives a
		// range of 00:00 to 14:05.
		defaultStartTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis())) + " 00:00";
	}

	public void showAreaDialog() {
		// Prevents a second dialog from stacking on repeated taps.
		if (areaDialog != null && areaDialog.isShowing()) {
			return;
		}
		// Starting from the committed index shows the current area as checked and lets exit
		// discard any later taps.
		pendingAreaIndex = selectedAreaIndex;
		View bottomSheetView = View.inflate(this, R.layout.dialog_select_shop, null);
		final ListView listView = (ListView) bottomSheetView.findViewById(R.id.lv_shop);
		TextView tvDialogName = (TextView) bottomSheetView.findViewById(R.id.tv_dialog_name);
		tvDialogName.setText("选择区域");
		TextView tvExit = (TextView) bottomSheetView.findViewById(R.id.tv_exit);
		// Exit and confirm are routed to this activity's onClick, which handles tv_exit and
		// tv_confirm.
		tvExit.setOnClickListener(this);
		TextView tvConfirm = (TextView) bottomSheetView.findViewById(R.id.tv_confirm);
		tvConfirm.setOnClickListener(this);
		final SelectAdapter adapter = new SelectAdapter(areaList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				pendingAreaIndex = position;
				// Updates the icons of the rows currently on screen. notifyDataSetChanged then
				// redraws them through getView, which compares each position with
				// pendingAreaIndex.
				for (int i = 0; i < listView.getChildCount(); i++) {
					ShopListHolder holder = (ShopListHolder) listView.getChildAt(i).getTag();
					if (i == pendingAreaIndex) {
						holder.stateView.setBackgroundResource(R.mipmap.selected);
					} else {
						holder.stateView.setBackgroundResource(R.mipmap.select);
					}
				}
				adapter.notifyDataSetChanged();
			}
		});
		areaDialog = DialogUtils.BottonDialog(this, bottomSheetView);
		areaDialog.show();
	}

	@OnClick({R.id.ll_select_area, R.id.ll_order_start_time, R.id.ll_order_end_time, R.id.bt_statistics})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_select_area:
				// Before the area response arrives the list is empty, and the tap is ignored.
				if (areaList != null && areaList.size() > 0) {
					// 选择区域
					showAreaDialog();
				}
				break;
			case R.id.ll_order_start_time:
				LayoutInflater inflater = LayoutInflater.from(this);
				final View timepickerview = inflater.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo = new ScreenInfo(this);
				final WheelMain wheelMain = new WheelMain(timepickerview, isDateTimeMode);
				wheelMain.screenHeight = screenInfo.getHeight();
				// The text is parsed in the "yyyy-MM-dd HH:mm" layout that the default texts use,
				// splitting on the space, the dashes and the colon.
				String originTime = tv_order_start_time.getText().toString();
				int y, m, day, h, minute;
				if (TextUtils.isEmpty(originTime)) { // 如果从没有选择过时间
					Calendar calendar = Calendar.getInstance();
					y = calendar.get(Calendar.YEAR);
					m = calendar.get(Calendar.MONTH);
					day = calendar.get(Calendar.DAY_OF_MONTH);
					h = calendar.get(Calendar.HOUR_OF_DAY);
					minute = calendar.get(Calendar.MINUTE);
				} else {
					y = Integer.parseInt(originTime.split(" ")[0].split("-")[0]);
					// Calendar months count from 0, so a month field of 03 becomes 2 for the
					// picker.
					m = Integer.parseInt(originTime.split(" ")[0].split("-")[1]) - 1;
					day = Integer.parseInt(originTime.split(" ")[0].split("-")[2]);
					h = Integer.parseInt(originTime.split(" ")[1].split(":")[0]);
					minute = Integer.parseInt(originTime.split(" ")[1].split(":")[1]);
				}
				if (isDateTimeMode) {
					wheelMain.initDateTimePicker(y, m, day, h, minute);
				} else {
					wheelMain.initDatePicker(y, m, day);
				}
				final AlertDialog timeDialog = new AlertDialog.Builder(this).create();
				timeDialog.show();
				Window window = timeDialog.getWindow();
				window.setContentView(timepickerview);

				Button time_cancel = (Button) window.findViewById(R.id.time_cancel);
				Button time_ensure = (Button) window.findViewById(R.id.time_ensure);
				time_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						timeDialog.cancel();
					}
				});
				time_ensure.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Only the ensure button writes the picked time; cancel leaves the old
						// text in place.
						tv_order_start_time.setText(wheelMain.getTime());
						timeDialog.cancel();
					}
				});
				break;
			// Works the same as the start-time case, but reads and writes the end-time text.
			case R.id.ll_order_end_time:
				LayoutInflater inflater1 = LayoutInflater.from(this);
				final View timepickerview1 = inflater1.inflate(R.layout.timepicker, null);
				ScreenInfo screenInfo1 = new ScreenInfo(this);
				final WheelMain wheelMain1 = new WheelMain(timepickerview1, isDateTimeMode);
				wheelMain1.screenHeight = screenInfo1.getHeight();
				String originTime1 = tv_order_end_time.getText().toString();
				int y1, m1, day1, h1, minute1;
				if (TextUtils.isEmpty(originTime1)) { // 如果从没有选择过时间
					Calendar calendar = Calendar.getInstance();
					y1 = calendar.get(Calendar.YEAR);
					m1 = calendar.get(Calendar.MONTH);
					day1 = calendar.get(Calendar.DAY_OF_MONTH);
					h1 = calendar.get(Calendar.HOUR_OF_DAY);
					minute1 = calendar.get(Calendar.MINUTE);
				} else {
					y1 = Integer.parseInt(originTime1.split(" ")[0].split("-")[0]);
					m1 = Integer.parseInt(originTime1.split(" ")[0].split("-")[1]) - 1;
					day1 = Integer.parseInt(originTime1.split(" ")[0].split("-")[2]);
					h1 = Integer.parseInt(originTime1.split(" ")[1].split(":")[0]);
					minute1 = Integer.parseInt(originTime1.split(" ")[1].split(":")[1]);
				}
				if (isDateTimeMode) {
					wheelMain1.initDateTimePicker(y1, m1, day1, h1, minute1);
				} else {
					wheelMain1.initDatePicker(y1, m1, day1);
				}
				final AlertDialog timeDialog1 = new AlertDialog.Builder(this).create();
				timeDialog1.show();
				Window window1 = timeDialog1.getWindow();
				window1.setContentView(timepickerview1);

				Button time_cancel1 = (Button) window1.findViewById(R.id.time_cancel);
				Button time_ensure1 = (Button) window1.findViewById(R.id.time_ensure);
				time_cancel1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						timeDialog1.cancel();
					}
				});
				time_ensure1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						tv_order_end_time.setText(wheelMain1.getTime());
						timeDialog1.cancel();
					}
				});
				break;
			case R.id.tv_exit:
				areaDialog.cancel();
				break;
			case R.id.tv_confirm:
				// The dialog closes in both the exit and confirm cases. Only confirm copies
				// pendingAreaIndex into selectedAreaIndex and shows that area's name.
				areaDialog.cancel();
				if (pendingAreaIndex != -1) {
					selectedAreaIndex = pendingAreaIndex;
					tv_shop_info.setText(areaList.get(selectedAreaIndex).area_name);
				}
				break;
			case R.id.bt_statistics:
				/**
				 * 判断，开始时间和结束时间不能为空 结束时间不能小于开始时间 统计周期不能超过31天
				 */
				if (TextUtils.isEmpty(tv_order_start_time.getText().toString().trim())) {
					UIUtils.showToastSafe("请选择开始时间");
					return;
				}
				if (TextUtils.isEmpty(tv_order_end_time.getText().toString().trim())) {
					UIUtils.showToastSafe("请选择结束时间");
					return;
				}
				if (TextUtils.isEmpty(tv_shop_info.getText().toString().trim())) {
					UIUtils.showToastSafe("请选择区域");
					return;
				}
				// An end time equal to the start time passes this check.
				if (!isEndNotBeforeStart(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
					UIUtils.showToastSafe("结束时间需要大于开始时间！");
					return;
				}
				if (!isWithinMonthRange(tv_order_end_time.getText().toString().trim(), tv_order_start_time.getText().toString().trim())) {
					UIUtils.showToastSafe("统计周期不能超过31天！");
					return;
				}
				Intent intent = new Intent(this, TopStaResultActivity.class);
				// Seconds are appended so the range covers the whole final minute. For example,
				// start 08:30 becomes 08:30:00 and end 08:30 becomes 08:30:59.
				intent.putExtra("order_start_time", tv_order_start_time.getText().toString().trim() + ":00");
				intent.putExtra("order_end_time", tv_order_end_time.getText().toString().trim() + ":59");
				// Once the list is loaded, index 0 is the all-areas entry with id "-1", so both
				// branches send "-1" when all areas are meant.
				if (areaList.size() > 0) {
					intent.putExtra("areaId", areaList.get(selectedAreaIndex).id);
					intent.putExtra("areaName", areaList.get(selectedAreaIndex).area_name);
				} else {
					intent.putExtra("areaId", "-1");
					intent.putExtra("areaName", "全部区域");
				}
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	private BaseCallBack requestCallback = new BaseCallBack() {

		@Override
		public void requestSuccess(JSONObject jsonObj, int mark) {
			switch (mark) {
				case REQUEST_AREA_LIST: // 区域列表

					// Gson parses the response into GetAreaResponse, and its data list is appended
					// after the added entry.
					GetAreaResponse getAreaResponse = new Gson().fromJson(jsonObj.toString(), GetAreaResponse.class);
					// Clearing first means a repeated response replaces the list instead of adding
					// to it.
					areaList.clear();
					// AreaInfo is an inner class, so creating one needs an enclosing
					// GetAreaResponse instance.
					allAreaInfo = new GetAreaResponse().new AreaInfo();
					// "-1" is the same id the statistics request sends for all areas.
					allAreaInfo.id = "-1";
					allAreaInfo.area_name = "全部区域";
					areaList.add(allAreaInfo);
					areaList.addAll(getAreaResponse.data);

					break;
			}
		}

		@Override
		public void requstJsonError(Object requestObj, int mark,
		                            Exception ex) {

		}

		@Override
		public void onRequestError(Call call, int mark, Exception ex) {

		}

		@Override
		public void requestPassWordError(int mark) {
			// Opens the login screen when the server reports a password error.
			startActivity(new Intent(TopStaActivity.this, LoginActivity.class));
		}

		@Override
		public void requestFailed(JSONObject jsonObj, int mark) {
			// Passes the failure JSON to ActivityUtils.processingAccountFreeze.
			ActivityUtils.processingAccountFreeze(TopStaActivity.this, jsonObj);
		}

	};

	/**
	 * Renders the areaList rows in the dialog and marks the row at pendingAreaIndex as selected.
	 */
	public class SelectAdapter extends MyBaseAdapter {
		private ArrayList<GetAreaResponse.AreaInfo> areas;

		public SelectAdapter(ArrayList<GetAreaResponse.AreaInfo> areas) {
			super(areas);
			// Holds the same list the activity fills, so later changes appear after
			// notifyDataSetChanged.
			this.areas = areas;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ShopListHolder holder;
			View view;
			final GetAreaResponse.AreaInfo shopInfo = areas.get(position);
			// New rows are inflated and tagged with a ShopListHolder. Recycled rows reuse that
			// tag, which the item-click loop also reads.
			if (convertView == null) {
				holder = new ShopListHolder();
				view = View.inflate(TopStaActivity.this, R.layout.item_select_shop, null);
				holder.nameView = (TextView) view.findViewById(R.id.tv_shop_name);
				holder.stateView = (ImageView) view.findViewById(R.id.iv_select_state);
				view.setTag(holder);
			} else {
				holder = (ShopListHolder) convertView.getTag();
				view = convertView;
			}

			holder.nameView.setText(shopInfo.area_name);
			// The icon is set on every call because a recycled row keeps its previous icon.
			if (position == pendingAreaIndex) {
				holder.stateView.setBackgroundResource(R.mipmap.selected);
			} else {
				holder.stateView.setBackgroundResource(R.mipmap.select);
			}
			return view;
		}
	}

	/**
	 * Caches a row's name and state views so they are looked up only once per inflated row.
	 */
	public class ShopListHolder {
		TextView nameView;
		ImageView stateView;
	}
}
