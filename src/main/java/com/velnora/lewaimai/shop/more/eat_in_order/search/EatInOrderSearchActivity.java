/*
 * Collects order-search criteria for eat-in orders and hands them to EatInSearchResultActivity
 * through that class's static fields, then starts it. onCreate fills the fixed option lists and
 * requests the shop list from the server; its reply goes to the handler. Tapping an option row
 * opens a bottom dialog whose list and title depend on dialogType, onItemClick records the tapped
 * row's text, and confirming copies it into the matching TextView. submitSearch then turns the
 * displayed texts back into request codes by matching them against the same lists.
 */
package com.velnora.lewaimai.shop.more.eat_in_order.search;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * 堂食搜索
 * 
 */
public class EatInOrderSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, NavigationOptionListener {

	private EditText orderNoEdit;
	private EditText customIdEdit;
	private EditText tableNameEdit;
	private EditText tableValueEdit;
	private LinearLayout chargeTypeLayout;
	// 付款方式
	private LinearLayout payTypeLayout;
	// 订单状态
	private LinearLayout orderStatusLayout;
	// 搜索开始时间
	private LinearLayout startTimeLayout;
	// 搜索截止时间
	private LinearLayout stopTimeLayout;
	// 店铺名称
	private LinearLayout shopInfoLayout;
	private TextView chargeTypeText;
	private TextView payTypeText;
	private TextView orderStatusText;
	TextView startTimeText;
	TextView stopTimeText;
	private TextView shopNameText;
	private Button resetButton;
	private Button searchButton;

	/**
	 * Receives server replies for this screen, including the shop-list request sent with code 7
	 * from loadShopNameList.
	 */
	private Handler handler = new SearchActivityHandler(this, this);

	private String password;
	private String userName;
	private SharedPreferences prefs;

	private OptionAdapter adapter;
	private ListView listView;
	private Dialog dialog;
	int dialogType = 0;// 1店铺，2支付方式，3付款方式，4订单状态
	private String selectedShopName;
	private String selectedChargeType;
	private String selectedPayType;
	private String selectedOrderStatus;
	/**
	 * Starts empty and is filled only after the shop-list request answers, so the shop selector
	 * stays inert until then.
	 */
	ArrayList<GetShopNameList.Data.ShopNameInfo> shopList;
	GetShopNameList.Data.ShopNameInfo selectedShop;
	ArrayList<String> chargeTypes;
	ArrayList<String> payTypes;
	ArrayList<String> orderStatuses;
	private ArrayList<String> orderStatusCodes;// 对应orderStatuses
	/**
	 * Set true in onCreate and nowhere else in this class, so the pickers open with date and time
	 * wheels.
	 */
	private Boolean showTime;
	/**
	 * Date-only pattern used when reading a picker's starting value back from its TextView.
	 */
	private DateFormat dateFormat;
	private String timeText;
	/**
	 * Scratch fields overwritten each time a picker opens, holding the value the wheels start
	 * from.
	 */
	private int year;
	private int month;
	private int day;
	private int hour;
	private int minute;
	/**
	 * Replaced on every picker open, so it refers only to the most recently opened picker.
	 */
	WheelTimePicker timePicker;

	@Override
	@SuppressLint("InlinedApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_eat_in_order_search);
		// Credentials read here are sent with the shop-list request and must be loaded before
		// loadShopNameList runs.
		prefs = BaseApplication.getPrefs();
		userName = prefs.getString("username", "");
		password = prefs.getString("password", "");
		shopList = new ArrayList<>();
		loadShopNameList();
		// Order matters: submitSearch sends the one-based index of the chosen text, so "余额支付" at
		// index 1 becomes "2".
		chargeTypes = new ArrayList<>();
		chargeTypes.add("货到付款");
		chargeTypes.add("余额支付");
		chargeTypes.add("在线支付");
		// Order matters: submitSearch sends the zero-based index, so "微信" at index 2 becomes "2".
		payTypes = new ArrayList<>();
		payTypes.add("支付宝");
		payTypes.add("财付通");
		payTypes.add("微信");
		payTypes.add("乐外卖微信");
		orderStatuses = new ArrayList<>();
		orderStatuses.add("未处理");
		orderStatuses.add("已确认");
		orderStatuses.add("已取消");
		orderStatuses.add("成功");
		orderStatuses.add("失败");
		// Parallel to orderStatuses by index; both lists must keep the same length and order, e.g.
		// "已取消" at index 2 maps to "CANCELLED".
		orderStatusCodes = new ArrayList<>();
		orderStatusCodes.add("OPEN");
		orderStatusCodes.add("CONFIRMED");
		orderStatusCodes.add("CANCELLED");
		orderStatusCodes.add("SUCCEEDED");
		orderStatusCodes.add("FAILED");
		showTime = true;
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");

		orderNoEdit = (EditText) findViewById(R.id.et_eat_in_search_order_no);
		customIdEdit = (EditText) findViewById(R.id.et_eat_in_search_custom_id);
		tableNameEdit = (EditText) findViewById(R.id.et_eat_in_search_table_name);
		tableValueEdit = (EditText) findViewById(R.id.et_eat_in_search_table_value);
		chargeTypeLayout = (LinearLayout) findViewById(R.id.select_eat_in_charge_type);
		chargeTypeText = (TextView) findViewById(R.id.tv_eat_in_charge_type);
		payTypeLayout = (LinearLayout) findViewById(R.id.select_eat_in_pay_type);
		payTypeText = (TextView) findViewById(R.id.tv_eat_in_pay_type);
		orderStatusLayout = (LinearLayout) findViewById(R.id.select_eat_in_order_status);
		orderStatusText = (TextView) findViewById(R.id.tv_eat_in_order_status);
		startTimeLayout = (LinearLayout) findViewById(R.id.select_eat_in_order_start_time);
		startTimeText = (TextView) findViewById(R.id.tv_eat_in_order_start_time);
		stopTimeLayout = (LinearLayout) findViewById(R.id.select_eat_in_order_stop_time);
		stopTimeText = (TextView) findViewById(R.id.tv_eat_in_order_stop_time);
		shopInfoLayout = (LinearLayout) findViewById(R.id.select_shop_info);
		shopNameText = (TextView) findViewById(R.id.tv_shop_info);
		resetButton = (Button) findViewById(R.id.btn_reset);
		searchButton = (Button) findViewById(R.id.btn_search);

		// Every tappable view routes to onClick, which tells them apart by view id.
		startTimeLayout.setOnClickListener(this);
		stopTimeLayout.setOnClickListener(this);
		chargeTypeLayout.setOnClickListener(this);
		payTypeLayout.setOnClickListener(this);
		orderStatusLayout.setOnClickListener(this);
		shopInfoLayout.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		initNavigation();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.select_eat_in_order_start_time:
			// 开始时间选择
			LayoutInflater inflater1 = LayoutInflater.from(this);
			View timepickerview = inflater1.inflate(R.layout.timepicker, null);
			WheelTimeBuilder wheelTimeBuilder = new WheelTimeBuilder(this);
			// A new picker and a new view are built per tap, so no wheel state carries over from
			// an earlier dialog.
			timePicker = new WheelTimePicker(timepickerview, showTime);
			timePicker.pickerStyle = wheelTimeBuilder.build();
			timeText = startTimeText.getText().toString();

			// 解析时间
			Calendar calendar = Calendar.getInstance();
			// When the displayed text passes the format check, it is parsed with the date-only
			// dateFormat, which reads just the leading date, so hour and minute come back as 0.
			// Otherwise the calendar keeps the current date and time.
			if (WheelTimeUtils.isTimeFormatValid(timeText, "yy-MM-dd HH:mm")) {
				try {
					calendar.setTime(dateFormat.parse(timeText));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
			if (showTime) {
				timePicker.setDateTime(year, month, day, hour, minute);
			} else {
				timePicker.setDate(year, month, day);
			}
			// The dialog is shown before its window content is replaced, since AlertDialog
			// installs its own layout on first show and would overwrite content set earlier.
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.show();
			Window window = alertDialog.getWindow();
			window.setContentView(timepickerview);
			final Button cancel = (Button) window.findViewById(R.id.time_cancel);
			final Button ensure = (Button) window.findViewById(R.id.time_ensure);
			// The listeners receive the dialog so they can dismiss it when either button is
			// tapped.
			cancel.setOnClickListener(new StartTimeCancelListener(this, alertDialog));
			ensure.setOnClickListener(new StartTimeEnsureListener(this, alertDialog));
			break;
		// Same flow as the start-time branch, but it reads from and feeds back to stopTimeText
		// through the stop-time listeners.
		case R.id.select_eat_in_order_stop_time:
			// 结束时间选择
			LayoutInflater inflater2 = LayoutInflater.from(this);
			View timepickerview2 = View.inflate(this, R.layout.timepicker, null);
			WheelTimeBuilder wheelTimeBuilder2 = new WheelTimeBuilder(this);
			timePicker = new WheelTimePicker(timepickerview2, showTime);
			timePicker.pickerStyle = wheelTimeBuilder2.build();
			timeText = stopTimeText.getText().toString();

			// 解析时间
			Calendar calendar2 = Calendar.getInstance();
			if (WheelTimeUtils.isTimeFormatValid(timeText, "yy-MM-dd HH:mm")) {
				try {
					calendar2.setTime(dateFormat.parse(timeText));
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			year = calendar2.get(Calendar.YEAR);
			month = calendar2.get(Calendar.MONTH);
			day = calendar2.get(Calendar.DAY_OF_MONTH);
			hour = calendar2.get(Calendar.HOUR_OF_DAY);
			minute = calendar2.get(Calendar.MINUTE);
			if (showTime) {
				timePicker.setDateTime(year, month, day, hour, minute);
			} else {
				timePicker.setDate(year, month, day);
			}
			AlertDialog alertDialog2 = new AlertDialog.Builder(this).create();
			alertDialog2.show();
			Window window2 = alertDialog2.getWindow();
			window2.setContentView(timepickerview2);
			final Button cancel2 = (Button) window2.findViewById(R.id.time_cancel);
			final Button ensure2 = (Button) window2.findViewById(R.id.time_ensure);
			cancel2.setOnClickListener(new StopTimeCancelListener(this, alertDialog2));
			ensure2.setOnClickListener(new StopTimeEnsureListener(this, alertDialog2));
			break;
		// dialogType must be set before showSelectDialog, which picks the title and list from it,
		// and it stays set so the confirm click knows which TextView to fill.
		case R.id.select_eat_in_charge_type:
			dialogType = 2;
			showSelectDialog();
			break;
		case R.id.select_eat_in_pay_type:
			dialogType = 3;
			showSelectDialog();
			break;
		case R.id.select_eat_in_order_status:
			dialogType = 4;
			showSelectDialog();
			break;
		case R.id.select_shop_info:
			// 选择店铺
			if (shopList != null && shopList.size() > 0) {
				dialogType = 1;
				showSelectDialog();
			}
			break;
		// Clears only the visible fields. The static criteria on the result screen are left as
		// they are until submitSearch overwrites them from these empty views.
		case R.id.btn_reset:
			// 清空
			customIdEdit.setText("");
			tableValueEdit.setText("");
			orderNoEdit.setText("");
			tableNameEdit.setText("");
			startTimeText.setText("");
			stopTimeText.setText("");
			chargeTypeText.setText("");
			payTypeText.setText("");
			orderStatusText.setText("");
			shopNameText.setText("");
			break;
		case R.id.btn_search:
			submitSearch();
			break;
		// 选择列表dialog
		case R.id.tv_exit:
			dialog.cancel();
			break;
		// Copies the value recorded by onItemClick for the current dialogType into its TextView.
		case R.id.tv_confirm:
			dialog.cancel();

			if (dialogType == 1) {
				shopNameText.setText(selectedShopName);
			} else if (dialogType == 2) {
				chargeTypeText.setText(selectedChargeType);
			} else if (dialogType == 3) {
				payTypeText.setText(selectedPayType);
			} else if (dialogType == 4) {
				orderStatusText.setText(selectedOrderStatus);
			}
			break;
		default:
			break;
		}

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

	@Override
	public void onOptionClick() {

	}

	public void initNavigation() {
		Navigation mNavigation = (Navigation) this.findViewById(R.id.navigation_eat_in_search);
		mNavigation.setNavigationOptionListener(this);
		mNavigation.setTitle("订单搜索");
		mNavigation.setMenuVisible(false);
	}

	/**
	 * 提交搜索条件
	 */
	public void submitSearch() {
		// Free-text fields go across trimmed. An empty field is sent as an empty string.
		EatInSearchResultActivity.orderNo = orderNoEdit.getText().toString().trim();
		EatInSearchResultActivity.customId = customIdEdit.getText().toString().trim();
		EatInSearchResultActivity.tableName = tableNameEdit.getText().toString().trim();
		EatInSearchResultActivity.tableValue = tableValueEdit.getText().toString().trim();

		// Maps the displayed text back to its list index. An empty field clears the criterion.
		if (!TextUtils.isEmpty(chargeTypeText.getText().toString().trim())) {
			for (int i = 0; i < chargeTypes.size(); i++) {
				if (TextUtils.equals(chargeTypeText.getText().toString().trim(), chargeTypes.get(i).toString().trim())) {
					EatInSearchResultActivity.chargeType = (i+1)+"";
				}
			}
		} else {
			EatInSearchResultActivity.chargeType = "";
		}
		if (!TextUtils.isEmpty(payTypeText.getText().toString().trim())) {
			for (int i = 0; i < payTypes.size(); i++) {
				if (TextUtils.equals(payTypeText.getText().toString().trim(), payTypes.get(i).toString().trim())) {
					EatInSearchResultActivity.payType = i+"";
				}
			}
		} else {
			EatInSearchResultActivity.payType = "";
		}
		// Sends the code from orderStatusCodes, not the displayed Chinese label.
		if (!TextUtils.isEmpty(orderStatusText.getText().toString().trim())) {
			for( int i = 0; i < orderStatuses.size(); i++) {
				if (TextUtils.equals(orderStatusText.getText().toString().trim(), orderStatuses.get(i).toString().trim())) {
					EatInSearchResultActivity.orderStatus = orderStatusCodes.get(i);
				}
			}
		} else {
			EatInSearchResultActivity.orderStatus = "";
		}
		// The order check runs only when both times are filled. If it fails, a toast is shown and
		// the result screen is not started.
		if (!TextUtils.isEmpty(stopTimeText.getText().toString().trim())&&!TextUtils.isEmpty(startTimeText.getText().toString().trim())
				&&isTimeOrderInvalid(startTimeText.getText().toString().trim(), stopTimeText.getText().toString().trim())) {
			UIUtils.showToastSafe("下单截止时间不能小于下单开始时间！");
			return;
		}
		// Picker text has minute precision, so seconds are appended, e.g. "… 08:30" becomes "…
		// 08:30:00".
		if (!TextUtils.isEmpty(stopTimeText.getText().toString().trim())) {
			EatInSearchResultActivity.stopTime = stopTimeText.getText().toString().trim()+":00";
		} else {
			EatInSearchResultActivity.stopTime = "";
		}
		if (!TextUtils.isEmpty(startTimeText.getText().toString().trim())) {
			EatInSearchResultActivity.startTime = startTimeText.getText().toString().trim()+":00";
		} else {
			EatInSearchResultActivity.startTime = "";
		}
		// Resolves the shop by matching its displayed name against shopList. With duplicate names,
		// the last match's shop_id wins.
		if (!TextUtils.isEmpty(shopNameText.getText().toString().trim())) {
			for( int i = 0; i < shopList.size(); i++) {
				if (TextUtils.equals(shopNameText.getText().toString().trim(), shopList.get(i).shop_name.toString().trim())) {
					EatInSearchResultActivity.shopId = shopList.get(i).shop_id.toString().trim();
				}

			}
		} else {
			EatInSearchResultActivity.shopId = "0"; // 0代表全部
		}
		// The result screen reads its criteria from the static fields set above, so they must be
		// written before this start.
		Intent i = new Intent(this, EatInSearchResultActivity.class);
		startActivity(i);
	}

	/**
	 * Sends the request asynchronously. The shop list arrives later through the handler under code
	 * 7.
	 */
	public void loadShopNameList() {
		String openUrl = HttpUrl.getShopNameList;
		NormalRequest getShopNameListRequest = new NormalRequest(userName, password);
		SendRequestToServicer.sendRequest(getShopNameListRequest, openUrl, handler, 7);
	}

	// 显示dialog
	public void showSelectDialog() {
		// Builds a new view and adapter only when no dialog is already showing, so repeated taps
		// do not stack dialogs.
		if ((dialog == null || !dialog.isShowing())) {
			View view = View.inflate(this, R.layout.dialog_select_diliveryman, null);
			listView = (ListView) view.findViewById(R.id.lv_diliveryman);
			TextView tv_cancel = (TextView) view.findViewById(R.id.tv_exit);
			TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
			tv_cancel.setOnClickListener(this);
			tv_confirm.setOnClickListener(this);
			TextView tv_dialog_name = (TextView) view.findViewById(R.id.tv_dialog_name);
			// dialogType 1 passes shop objects to OptionAdapter, while types 2 to 4 pass string
			// lists.
			if (dialogType == 1) {
				// 选择店铺
				tv_dialog_name.setText("选择店铺");
				adapter = new OptionAdapter(this, shopList);
			} else if (dialogType == 2) {
				// 支付方式
				tv_dialog_name.setText("选择支付方式");
				adapter = new OptionAdapter(this, chargeTypes);
			} else if (dialogType == 3) {
				// 选择付款方式
				tv_dialog_name.setText("选择付款方式");
				adapter = new OptionAdapter(this, payTypes);
			} else if (dialogType == 4) {
				// 选择订单状态
				tv_dialog_name.setText("选择订单状态");
				adapter = new OptionAdapter(this, orderStatuses);
			}
			listView.setOnItemClickListener(this);
			listView.setAdapter(adapter);
			dialog = DialogUtils.BottonDialog(this, view);
			dialog.show();
		}
	}

	/**
	 * listview item点击效果
	 * */
	@SuppressLint("NewApi")
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Walks only the rows currently laid out. Each row's tag must be an OptionViewHolder whose
		// position is compared with the tapped position; the match gets the selected mark and
		// every other row the unselected one.
		for (int i = 0; i < listView.getChildCount(); i++) {
			View v_line = listView.getChildAt(i);
			OptionViewHolder holder = (OptionViewHolder) v_line.getTag();
			if (holder.position == position) {
				ImageView v_selected = (ImageView) v_line.findViewById(R.id.tv_select_border);
				v_selected.setBackgroundResource(R.mipmap.selected);
				TextView name = (TextView) v_line.findViewById(R.id.tv_diliveryman_name);
				// Records the row's displayed text, not an index. submitSearch later matches that
				// text against the lists.
				if (dialogType == 1) {
					selectedShopName = name.getText().toString().trim();
				} else if (dialogType == 2) {
					selectedChargeType = name.getText().toString().trim();
				} else if (dialogType == 3) {
					selectedPayType = name.getText().toString().trim();
				} else if (dialogType == 4) {
					selectedOrderStatus = name.getText().toString().trim();
				}
			} else {
				ImageView v_selected = (ImageView) v_line.findViewById(R.id.tv_select_border);
				v_selected.setBackgroundResource(R.mipmap.select);
			}

		}

	}

	/**
	 * Returns true when start is at or after stop, so equal times are also rejected. Both strings
	 * are parsed as "yyyy-MM-dd HH:mm".
	 */
	private boolean isTimeOrderInvalid(String start, String stop) {
		SimpleDateFormat   sdf   =   new SimpleDateFormat("yyyy-MM-dd HH:mm");
		Calendar cal1 = Calendar.getInstance();
		Calendar cal2 = Calendar.getInstance();
		try {
			cal1.setTime(sdf.parse(start));
			cal2.setTime(sdf.parse(stop));
		}catch (ParseException e) {
			System.err.println("格式不正确");
		}
		// If parsing throws, any calendar not yet set keeps the time it was created with, and the
		// comparison uses that.
		int result = cal1.compareTo(cal2);
		if (result >= 0) {
			return true;
		} else {
			return false;
		}
	}
}
