/*
 * Collects a start time, an end time and one shop for sales figures, then opens
 * SaleStatisticsResultActivity with them. initView creates shopList, reads the saved credentials
 * and requests shop names with what 7; SaleStatisticsHandler exposes shopList to its base class.
 * Each time row opens a wheel picker in an AlertDialog, and that dialog's ensure listener receives
 * the matching label and the picker. A shop is chosen by tapping a row, which sets selectedIndex
 * and selectedShop, and then pressing confirm, which copies them into the shop label and
 * confirmedIndex for the statistics button to use.
 */
package com.velnora.lewaimai.shop.mine.statistics;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.GetShopNameList;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.NormalRequest;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeBuilder;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimePicker;
import com.velnora.lewaimai.shop.widget.wheeltime.WheelTimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import android.content.Context;
import java.util.List;

public class SaleStatisticsActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, NavigationOptionListener {

	/**
	 * Reads a label when a picker opens. With yyyy-MM-dd only the leading date is parsed, because
	 * parse ignores trailing text, so the wheel starts at midnight of that date.
	 */
	@SuppressLint("SimpleDateFormat")
	private DateFormat dateFormat;
	/**
	 * Gets the shop-name response sent with what 7 and supplies shopList through shops().
	 */
	private Handler handler = new SaleStatisticsHandler(this, this);
	/**
	 * Shared by both time rows; each tap rewrites all five before they go to the picker.
	 */
	private int year, month, day, hour, minute;
	private Button statisticsButton;
	/**
	 * Assigned true in initView and never changed here, so setDateTime is the branch taken.
	 */
	private Boolean showTime;
	private SharedPreferences preferences;
	private String userName, password, selectedTime;
	private Dialog shopDialog;
	private ListView shopListView;
	ArrayList<GetShopNameList.Data.ShopNameInfo> shopList;
	private SaleShopNameAdapter shopAdapter;
	/**
	 * Last tapped shop name; it is shown only after confirm.
	 */
	private String selectedShop;

	/**
	 * Parses both strings as yyyy-MM-dd HH:mm and returns true unless end is strictly earlier; for
	 * example, end 08:00 and start 08:00 on the same day compare as 0, which passes. A parse
	 * failure prints a message and leaves the unparsed calendars at the current time.
	 */
	@SuppressLint("SimpleDateFormat")
	private boolean isEndAfterStart(String endDate, String startDate) {

		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar endCal = Calendar.getInstance();
		Calendar startCal = Calendar.getInstance();
		try {
			endCal.setTime(formatter.parse(endDate));
			startCal.setTime(formatter.parse(startDate));

		} catch (java.text.ParseException e) {
			System.err.println("格式不正确");
		}
		// A negative value means end is before start; zero and positive values return true.
		int result = endCal.compareTo(startCal);
		if (result >= 0) {
			return true;
		}
		return false;
	}

	@Override
	protected void initView() {
		// Made before the request goes out, so shops() has a non-null list when the response is
		// handled.
		shopList = new ArrayList<GetShopNameList.Data.ShopNameInfo>();
		setContentView(R.layout.activity_order_statistics);
		preferences = BaseApplication.getPreferences();
		userName = preferences.getString("username", "");
		password = preferences.getString("password", "");
		// Sent after the credentials are loaded, since the request carries them.
		requestShopNames();

		Navigation navigation = (Navigation) findViewById(R.id.navigation);
		navigation.setNavigationOptionListener(this);
		navigation.setTitle("销售量统计");
		navigation.setMenuVisible(false);
		showTime = true;
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		startTimeLayout = (LinearLayout) findViewById(R.id.select_order_start_time);
		stopTimeLayout = (LinearLayout) findViewById(R.id.select_order_stop_time);
		startTimeText = (TextView) findViewById(R.id.tv_order_start_time);
		stopTimeText = (TextView) findViewById(R.id.tv_order_stop_time);
		shopInfoLayout = (LinearLayout) findViewById(R.id.select_shop_info);
		shopInfoText = (TextView) findViewById(R.id.tv_shop_info);
		statisticsButton = (Button) findViewById(R.id.bt_statistics);
		statisticsButton.setOnClickListener(this);
		startTimeLayout.setOnClickListener(this);
		stopTimeLayout.setOnClickListener(this);
		shopInfoLayout.setOnClickListener(this);

	}

	/**
	 * Skips building when a dialog is already showing. Otherwise it builds a new adapter over
	 * shopList, rebinds shopListView for onItemClick, and wires the exit and confirm buttons back
	 * to onClick.
	 */
	@SuppressLint("InflateParams")
	public void showShopDialog() {

		if (shopDialog == null || !shopDialog.isShowing()) {
			View view = View.inflate(this, R.layout.dialog_select_diliveryman, null);
			shopListView = (ListView) view.findViewById(R.id.lv_diliveryman);
			TextView exit = (TextView) view.findViewById(R.id.tv_exit);
			TextView confirm = (TextView) view.findViewById(R.id.tv_confirm);
			TextView tv_title = (TextView) view.findViewById(R.id.tv_dialog_name);
			tv_title.setText("选择店铺");
			shopAdapter = new SaleShopNameAdapter(this, shopList);
			shopListView.setOnItemClickListener(this);
			shopListView.setAdapter(shopAdapter);
			confirm.setOnClickListener(this);
			exit.setOnClickListener(this);
			shopDialog = DialogUtils.BottonDialog(this, view);
			shopDialog.show();
		}
	}

	/**
	 * 获取店铺列表
	 */
	public void requestShopNames() {
		// The response comes back to handler tagged with what 7.
		NormalRequest normalRequest = new NormalRequest(userName, password);
		SendRequestToServicer.sendRequest(normalRequest, HttpUrl.getShopNameList,
				handler, 7);
	}

	@Override
	public void onBackClick() {
		finish();
	}

	@Override
	public void onMenuClick() {
	}

	@Override
	public void onTitleClick() {
	}

	private LinearLayout startTimeLayout, stopTimeLayout, shopInfoLayout;
	/**
	 * Each tap on a time row replaces it, and the ensure listener made in that same case captures
	 * this new picker.
	 */
	WheelTimePicker timePicker;
	/**
	 * Hold the picked times as yyyy-MM-dd HH:mm text, later compared and sent with :00 added.
	 */
	TextView startTimeText, stopTimeText;
	private TextView shopInfoText;

	/**
	 * Dispatches by view id for the time rows, the statistics button, the shop row and the shop
	 * dialog's buttons.
	 */
	@SuppressLint({ "InflateParams", "SimpleDateFormat" })
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_order_start_time:
			View view = LayoutInflater.from(this).inflate(R.layout.timepicker, null);

			WheelTimeBuilder wheelBuilder = new WheelTimeBuilder(this);

			timePicker = new WheelTimePicker(view, showTime);
			timePicker.config = wheelBuilder.build();

			// If the label is empty or not a valid time, the calendar stays at now and the picker
			// opens on the current moment.
			selectedTime = startTimeText.getText().toString();
			Calendar calendar = Calendar.getInstance();
			if (WheelTimeUtils.isValidDateTime(selectedTime, "yy-MM-dd HH:mm")) {

				try {
					calendar.setTime(dateFormat.parse(selectedTime));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);// 比实际月份要少1
			day = calendar.get(Calendar.DAY_OF_MONTH);
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
			if (showTime) {
				timePicker.setDateTime(year, month, day, hour, minute);
			} else {
				timePicker.setDate(year, month, day);
			}

			// show() comes before replacing the window content, because AlertDialog sets up its
			// own layout on first show; the time buttons are then found in the picker view.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.show();
			Window window = alertDialog.getWindow();
			window.setContentView(view);
			Button cancel = (Button) window.findViewById(R.id.time_cancel);
			Button ensure = (Button) window.findViewById(R.id.time_ensure);
			// The cancel listener is given no label or picker; the ensure listener is given
			// startTimeText and this picker.
			cancel.setOnClickListener(new SaleStartCancelListener(this, alertDialog));
			ensure.setOnClickListener(new SaleStartEnsureListener(this, alertDialog));
			break;
		// Same sequence as the start row, targeting stopTimeText and the stop listeners.
		case R.id.select_order_stop_time:
			View view1 = LayoutInflater.from(this).inflate(R.layout.timepicker, null);

			WheelTimeBuilder wheelBuilder1 = new WheelTimeBuilder(this);

			timePicker = new WheelTimePicker(view1, showTime);
			timePicker.config = wheelBuilder1.build();

			selectedTime = stopTimeText.getText().toString();
			Calendar calendar1 = Calendar.getInstance();
			if (WheelTimeUtils.isValidDateTime(selectedTime, "yy-MM-dd HH:mm")) {

				try {
					calendar1.setTime(dateFormat.parse(selectedTime));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}

			year = calendar1.get(Calendar.YEAR);
			month = calendar1.get(Calendar.MONTH);// 比实际月份要少1
			day = calendar1.get(Calendar.DAY_OF_MONTH);
			hour = calendar1.get(Calendar.HOUR_OF_DAY);
			minute = calendar1.get(Calendar.MINUTE);
			if (showTime) {
				timePicker.setDateTime(year, month, day, hour, minute);
			} else {
				timePicker.setDate(year, month, day);
			}

			AlertDialog alertDialog1 = new AlertDialog.Builder(this).create();
			alertDialog1.show();
			Window window1 = alertDialog1.getWindow();
			window1.setContentView(view1);
			Button cancel1 = (Button) window1.findViewById(R.id.time_cancel);
			Button ensure1 = (Button) window1.findViewById(R.id.time_ensure);
			cancel1.setOnClickListener(new SaleStopCancelListener(this, alertDialog1));
			ensure1.setOnClickListener(new SaleStopEnsureListener(this, alertDialog1));

			break;
		case R.id.bt_statistics:
			// Validation order is stop time, start time, shop, then time order; each failure
			// toasts and returns.
			if (TextUtils.isEmpty(stopTimeText.getText().toString().trim())) {
				UIUtils.showToastSafe("请选择结束时间");
				return;
			}
			if (TextUtils.isEmpty(startTimeText.getText().toString().trim())) {
				UIUtils.showToastSafe("请选择开始时间");
				return;
			}
			if (TextUtils.isEmpty(shopInfoText.getText().toString().trim())) {
				UIUtils.showToastSafe("请选择店铺");
				return;
			}

			// Uses the trimmed labels; text not in yyyy-MM-dd HH:mm form makes that side compare
			// as the current time.
			if (!isEndAfterStart(stopTimeText.getText().toString().trim(), startTimeText
					.getText().toString().trim())) {
				UIUtils.showToastSafe("结束时间需要大于开始时间！");
				return;
			}
			// Starts the sales result screen with the extras order_start_time, order_stop_time and
			// shop_info.
			Intent intent = new Intent(this, SaleStatisticsResultActivity.class);

			// Appends seconds, so 14:05 becomes 14:05:00.
			intent.putExtra("order_start_time", startTimeText.getText().toString().trim()
					+ ":00");
			intent.putExtra("order_stop_time", stopTimeText.getText().toString().trim()
					+ ":00");
			// confirmedIndex and the shop text are both set on confirm.
			intent.putExtra("shop_info", shopList.get(confirmedIndex).shop_id);
			startActivity(intent);
			break;
		case R.id.select_shop_info:
			// Opens the dialog only after the shop-name response has put at least one shop into
			// shopList.
			if (shopList != null && shopList.size() > 0) {

				showShopDialog();
			}

			break;
		case R.id.tv_exit:
			// Leaves the shop label and confirmedIndex as they were.
			shopDialog.cancel();
			break;

		case R.id.tv_confirm:
			shopDialog.cancel();

			// With no row tapped, selectedShop is null and shows as empty text, and selectedIndex
			// of -1 is copied, so the statistics check rejects it.
			shopInfoText.setText(selectedShop);
			confirmedIndex = selectedIndex;

			break;

		default:
			break;
		}

	}

	/**
	 * Tapped row position, or -1 before any tap; SaleShopNameAdapter reports it through
	 * selected().
	 */
	int selectedIndex = -1;
	/**
	 * Index into shopList of the confirmed shop, or -1 until confirm is pressed.
	 */
	int confirmedIndex = -1;

	/**
	 * Restyles only the rows attached to shopListView. The tapped row gets the selected image and
	 * sets selectedIndex and selectedShop, while every other visible row gets the unselected
	 * image. Each row's tag must be the SaleShopViewHolder from holder(position).
	 */
	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		for (int i = 0; i < shopListView.getChildCount(); i++) {
			View v = shopListView.getChildAt(i);
			SaleShopViewHolder holder = (SaleShopViewHolder) v.getTag();
			if (holder.position == position) {
				selectedIndex = position;
				ImageView imageView = (ImageView) v.findViewById(R.id.tv_select_border);
				imageView.setBackgroundResource(R.mipmap.selected);
				TextView name = (TextView) v.findViewById(R.id.tv_diliveryman_name);
				// The shop name is taken from the row's text view rather than from shopList.
				selectedShop = name.getText().toString().trim();

			} else {
				ImageView imageView = (ImageView) v.findViewById(R.id.tv_select_border);
				imageView.setBackgroundResource(R.mipmap.select);

			}
		}

	}

	/**
	 * Bridges the shop-list response to shopList; the activity parameter goes unused.
	 */
	class SaleStatisticsHandler extends ShopNamesHandler {
		SaleStatisticsHandler(Context context, SaleStatisticsActivity activity) {
			super(context);
		}

		@Override
		List<GetShopNameList.Data.ShopNameInfo> shops() {
			return shopList;
		}
	}

	/**
	 * Passes null for the label and the picker.
	 */
	class SaleStartCancelListener extends TimePickListener {
		SaleStartCancelListener(SaleStatisticsActivity activity, AlertDialog dialog) {
			super(dialog, null, null);
		}
	}

	/**
	 * Captures startTimeText and the picker that is current at construction, which is the one just
	 * built.
	 */
	class SaleStartEnsureListener extends TimePickListener {
		SaleStartEnsureListener(SaleStatisticsActivity activity, AlertDialog dialog) {
			super(dialog, startTimeText, timePicker);
		}
	}

	class SaleStopCancelListener extends TimePickListener {
		SaleStopCancelListener(SaleStatisticsActivity activity, AlertDialog dialog) {
			super(dialog, null, null);
		}
	}

	class SaleStopEnsureListener extends TimePickListener {
		SaleStopEnsureListener(SaleStatisticsActivity activity, AlertDialog dialog) {
			super(dialog, stopTimeText, timePicker);
		}
	}

	/**
	 * Shop rows for the dialog; selected() reports the highlighted row, and holder(position) makes
	 * the per-row object that onItemClick reads back.
	 */
	class SaleShopNameAdapter extends NameRowsAdapter {
		SaleShopNameAdapter(Context context, List<GetShopNameList.Data.ShopNameInfo> shops) {
			super(context, shops);
		}

		@Override
		int selected() {
			return selectedIndex;
		}

		@Override
		Object holder(int position) {
			SaleShopViewHolder holder = new SaleShopViewHolder();
			holder.position = position;
			return holder;
		}
	}

	/**
	 * Stores the row position that onItemClick matches against the tapped position.
	 */
	static class SaleShopViewHolder {
		int position;
	}
}
