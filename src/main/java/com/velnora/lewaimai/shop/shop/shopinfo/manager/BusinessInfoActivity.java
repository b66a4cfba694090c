/*
 * Shows and edits a shop's business settings: open state, five more on/off options, two notices,
 * three opening-hour ranges, business weekdays, delivery radius and area. initView reads the
 * stored username and password and the "shopid" extra, builds the screen and the weekday dialog,
 * then requests the "sale" settings with code 1, which BusinessInfoHandler applies to the widgets.
 * Toggle flags, weekday checkboxes, selectedWeeks and the three "start-end" range texts hold the
 * edited values. The menu action reads them back into a BusinessInfoRequest sent with code 2, and
 * a successful reply to that closes the screen.
 */
package com.velnora.lewaimai.shop.shop.shopinfo.manager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.BusinessInfoRequest;
import com.velnora.lewaimai.shop.javabean.GetBusinessInfo;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.widget.Navigation;
import com.velnora.lewaimai.shop.widget.OnTimeSelectListener;
import com.velnora.lewaimai.shop.widget.TimeSelectDialog;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.util.UIUtils;
import org.json.JSONObject;

/**
 * 编辑功能设置
 */
public class BusinessInfoActivity extends BaseActivity implements View.OnClickListener, NavigationOptionListener, OnTimeSelectListener
{
	/**
	 * Toggle images; each shows btn_on or btn_off and is paired with one of the flags below.
	 */
	private ImageView merchantDeliverView, selfTakeView, cancelOrderView,
			noteCheckView;
	private LinearLayout weekLayout, date1Layout, date2Layout, date3Layout;
	EditText serviceDistanceEdit, deliveryAreaEdit;
	com.google.gson.Gson gson;
	private SharedPreferences prefs;
	private String username, password, shopId;
	private Navigation navigation;
	private ImageView shopStateView;
	EditText shopCloseHintEdit, wechatHintEdit;
	private ImageView wechatOrderView;
	private AlertDialog timeDialog;
	TextView date1Text, date2Text, date3Text;

	private TimeSelectDialog timePicker;

	/**
	 * Edited toggle values, changed only by the set...State methods. They are false until the load
	 * reply or a tap sets them, and the menu action turns each into "1" or "0".
	 */
	private boolean shopStateOn = false;
	private boolean wechatOrderOn = false, merchantDeliverOn = false,
			selfTakeOn = false, cancelOrderOn = false, noteCheckOn = false;
	private Dialog weekDialog;
	private View weekDialogView;
	private View commitView;
	private CheckBox allWeekCheckBox;
	private TextView weekText;
	/**
	 * Day boxes in Monday..Sunday order as added by initWeekDialog, so index i means weekday
	 * number i+1 and weekNames[i].
	 */
	List<CheckBox> weekCheckBoxes = new ArrayList<CheckBox>();
	/**
	 * Weekday numbers 1..7 of the checked boxes, rebuilt only by updateWeekText. The save sends
	 * this list, not the boxes, so box changes count only after the dialog's commit or the load
	 * reply has run it.
	 */
	List<Integer> selectedWeeks = new ArrayList<Integer>();
	private String[] weekNames = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期天"};

	@SuppressLint("InlinedApi")
	@Override
	protected void initView()
	{
		// Credentials come from the app preferences with empty-string defaults and are sent with
		// both the load and the save requests.
		gson = new com.google.gson.Gson();
		prefs = BaseApplication.getPreferences();
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
		shopId = getIntent().getStringExtra("shopid");
		setContentView(R.layout.activity_business_info);
		// The weekday dialog view is built here, once; showWeekDialog wraps and reuses it.
		initWeekDialog();
		navigation = (Navigation) findViewById(R.id.navigation);
		navigation.setNavigationOptionListener(this);
		navigation.setTitle("营业信息");
		navigation.setMenuVisible(true);
		navigation.setMenuContent("保存");
		shopStateView = (ImageView) findViewById(R.id.iv_shop_state);
		shopCloseHintEdit = (EditText) findViewById(R.id.et_shop_close_hint);
		wechatOrderView = (ImageView) findViewById(R.id.iv_wechat_order);
		wechatHintEdit = (EditText) findViewById(R.id.et_wechat_hint);
		merchantDeliverView = (ImageView) findViewById(R.id.iv_merchant_deliver);
		selfTakeView = (ImageView) findViewById(R.id.iv_oneself_fetch);
		cancelOrderView = (ImageView) findViewById(R.id.iv_whether_cancel_order);
		noteCheckView = (ImageView) findViewById(R.id.iv_note_check);
		weekLayout = (LinearLayout) findViewById(R.id.rl_business_week);
		weekText = (TextView) findViewById(R.id.tv_business_week);
		date1Layout = (LinearLayout) findViewById(R.id.rl_business_date1);
		date1Text = (TextView) findViewById(R.id.tv_business_date1);
		date2Layout = (LinearLayout) findViewById(R.id.rl_business_date2);
		date2Text = (TextView) findViewById(R.id.tv_business_date2);
		date3Layout = (LinearLayout) findViewById(R.id.rl_business_date3);
		date3Text = (TextView) findViewById(R.id.tv_business_date3);
		serviceDistanceEdit = (EditText) findViewById(R.id.et_service_distance);
		deliveryAreaEdit = (EditText) findViewById(R.id.et_delivery_area);

		shopStateView.setOnClickListener(this);
		wechatOrderView.setOnClickListener(this);
		merchantDeliverView.setOnClickListener(this);
		selfTakeView.setOnClickListener(this);
		cancelOrderView.setOnClickListener(this);
		noteCheckView.setOnClickListener(this);
		weekLayout.setOnClickListener(this);
		date1Layout.setOnClickListener(this);
		date2Layout.setOnClickListener(this);
		date3Layout.setOnClickListener(this);
		timePicker = new TimeSelectDialog();
		// The load starts last, after every widget the reply fills has been looked up and the
		// picker exists.
		loadShopInfo();
	}

	/**
	 * Creates the bottom dialog on first use and reuses it, so box states carry over between
	 * showings.
	 */
	private void showWeekDialog()
	{
		if (weekDialog == null)
		{
			if (weekDialogView == null)
			{
				initWeekDialog();
			}
			weekDialog = DialogUtils.BottonDialog(this, weekDialogView);
		}
		weekDialog.show();
	}

	/**
	 * Rebuilds selectedWeeks and the weekday label from the boxes: with Monday, Wednesday and
	 * Sunday checked, selectedWeeks becomes [1, 3, 7] and the label joins the three names with no
	 * separator.
	 */
	final void updateWeekText()
	{
		selectedWeeks.clear();
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < weekCheckBoxes.size(); i++)
		{
			if (weekCheckBoxes.get(i).isChecked())
			{
				selectedWeeks.add(i + 1);
				buffer.append(weekNames[i]);
			}
		}
		weekText.setText(buffer.toString().trim());
	}

	/**
	 * Inflates the weekday dialog and appends seven day boxes to weekCheckBoxes. The list only
	 * grows, so indexes 0..6 stay Monday..Sunday only if this runs once per activity.
	 */
	private void initWeekDialog()
	{
		weekDialogView = View.inflate(this, R.layout.select_time_dialog, null);
		commitView = weekDialogView.findViewById(R.id.tv_commit);
		commitView.setOnClickListener(this);
		allWeekCheckBox = (CheckBox) weekDialogView.findViewById(R.id.cb_all);
		weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_mon));
		weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_tues));
		weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_wednesday));
		weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_thursday));
		weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_friday));
		weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_saturday));
		weekCheckBoxes.add((CheckBox) weekDialogView.findViewById(R.id.cb_sunday));

		// The all-days box drives the day boxes: checking it checks all seven, unchecking clears
		// all seven. Changing a single day never updates the all-days box.
		allWeekCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{
				if (isChecked)
				{
					for (CheckBox checkBox : weekCheckBoxes)
					{
						checkBox.setChecked(true);
					}
				}
				else
				{
					for (CheckBox checkBox : weekCheckBoxes)
					{
						checkBox.setChecked(false);
					}
				}

			}
		});
	}

	/**
	 * Built during construction, before initView runs. The codes 1 and 2 given to sendRequest are
	 * the "what" values that BusinessInfoHandler.onSuccess tests.
	 */
	private Handler handler = new BusinessInfoHandler(this, this);

	/**
	 * Keeps the first two colon-separated fields: "09:30:00" gives "09:30".
	 */
	public String trimTime(String time)
	{
		return time.split(":")[0] + ":" + time.split(":")[1];
	}

	/**
	 * Sets the opposite of the given value: true turns the flag off and shows btn_off, false turns
	 * it on and shows btn_on. onClick passes the current flag to toggle it, and the five setters
	 * below follow the same rule.
	 */
	@SuppressLint("NewApi")
	public void setShopState(boolean open)
	{
		if (open)
		{
			shopStateOn = false;
			shopStateView.setBackgroundResource(R.mipmap.btn_off);
		}
		else
		{
			shopStateOn = true;
			shopStateView.setBackgroundResource(R.mipmap.btn_on);
		}
	}

	@SuppressLint("NewApi")
	public void setWechatOrderState(boolean open)
	{
		if (open)
		{
			wechatOrderOn = false;
			wechatOrderView.setBackgroundResource(R.mipmap.btn_off);
		}
		else
		{
			wechatOrderOn = true;
			wechatOrderView.setBackgroundResource(R.mipmap.btn_on);
		}
	}

	@SuppressLint("NewApi")
	public void setMerchantDeliverState(boolean open)
	{
		if (open)
		{
			merchantDeliverOn = false;
			merchantDeliverView.setBackgroundResource(R.mipmap.btn_off);
		}
		else
		{
			merchantDeliverOn = true;
			merchantDeliverView.setBackgroundResource(R.mipmap.btn_on);
		}
	}

	@SuppressLint("NewApi")
	public void setSelfTakeState(boolean open)
	{
		if (open)
		{
			selfTakeOn = false;
			selfTakeView.setBackgroundResource(R.mipmap.btn_off);
		}
		else
		{
			selfTakeOn = true;
			selfTakeView.setBackgroundResource(R.mipmap.btn_on);
		}
	}

	@SuppressLint("NewApi")
	public void setNoteCheckState(boolean open)
	{
		if (open)
		{
			noteCheckOn = false;
			noteCheckView.setBackgroundResource(R.mipmap.btn_off);
		}
		else
		{
			noteCheckOn = true;
			noteCheckView.setBackgroundResource(R.mipmap.btn_on);
		}
	}

	@SuppressLint("NewApi")
	public void setCancelOrderState(boolean open)
	{
		if (open)
		{
			cancelOrderOn = false;
			cancelOrderView.setBackgroundResource(R.mipmap.btn_off);
		}
		else
		{
			cancelOrderOn = true;
			cancelOrderView.setBackgroundResource(R.mipmap.btn_on);
		}
	}

	public void loadShopInfo()
	{
		String type = "sale";
		SendRequestToServicer.sendRequest(new GetBusinessInfo(username, password, shopId, type), HttpUrl.getshopinfo, handler, 1);
	}

	@Override
	public void onBackClick()
	{
		finish();
	}

	@Override
	public void onTitleClick()
	{
	}

	@Override
	public void onMenuClick()
	{
		// A fresh request is built on each save.
		BusinessInfoRequest request = new BusinessInfoRequest();
		if (shopStateOn)
		{
			request.shopstatus = "1";
		}
		else
		{
			request.shopstatus = "0";
		}
		request.closeinfo = shopCloseHintEdit.getText().toString().trim();
		if (wechatOrderOn)
		{
			request.ordervalid = "1";
		}
		else
		{
			request.ordervalid = "0";
		}
		request.ordervalid_remind = wechatHintEdit.getText().toString().trim();
		if (merchantDeliverOn)
		{
			request.is_merchant_deliver = "1";
		}
		else
		{
			request.is_merchant_deliver = "0";
		}
		if (selfTakeOn)
		{
			request.open_selftake = "1";
		}
		else
		{
			request.open_selftake = "0";
		}
		if (cancelOrderOn)
		{
			request.open_limitcancelorder = "1";
		}
		else
		{
			request.open_limitcancelorder = "0";
		}
		if (noteCheckOn)
		{
			request.auth_type = "1";
		}
		else
		{
			request.auth_type = "0";
		}
		// Each range text is "start-end" as written by onTimeSelect or the load reply. Seconds are
		// appended to both halves, so "09:00-21:30" sends "09:00:00" and "21:30:00".
		request.shop_start_time = date1Text.getText().toString().trim().split("-")[0] + ":00";
		request.shop_stop_time = date1Text.getText().toString().trim().split("-")[1] + ":00";
		request.shop_start_time_2 = date2Text.getText().toString().trim().split("-")[0] + ":00";
		request.shop_stop_time_2 = date2Text.getText().toString().trim().split("-")[1] + ":00";
		request.shop_start_time_3 = date3Text.getText().toString().trim().split("-")[0] + ":00";
		request.shop_stop_time_3 = date3Text.getText().toString().trim().split("-")[1] + ":00";
		request.delivery_radius = serviceDistanceEdit.getText().toString().trim();
		request.area = deliveryAreaEdit.getText().toString().trim();
		request.shop_id = shopId;
		// Joins the weekday numbers with commas and drops the trailing one: [1, 3, 5] builds
		// "1,3,5," and sends "1,3,5". With no day selected, an empty string is sent.
		request.weeks = "";
		if (selectedWeeks.size() == 0)
		{
			request.weeks = "";
		}
		else
		{
			for (int i = 0; i < selectedWeeks.size(); i++)
			{
				request.weeks += String.valueOf(selectedWeeks.get(i)) + ",";
			}
			if (!TextUtils.isEmpty(request.weeks))
			{
				request.weeks = request.weeks.substring(0, request.weeks.length() - 1);
			}
		}
		SendRequestToServicer.sendRequest(new BusinessInfoRequest(username, password, request), HttpUrl.savesalesinfo, handler, 2);
	}

	@Override
	public void onClick(View view)
	{
		// Each toggle image passes its current flag to its setter, which flips it.
		switch (view.getId())
		{
		case R.id.iv_shop_state:
			setShopState(shopStateOn);
			break;
		case R.id.iv_wechat_order:
			setWechatOrderState(wechatOrderOn);
			break;
		case R.id.iv_merchant_deliver:
			setMerchantDeliverState(merchantDeliverOn);
			break;
		case R.id.iv_oneself_fetch:
			setSelfTakeState(selfTakeOn);
			break;
		case R.id.iv_whether_cancel_order:
			setCancelOrderState(cancelOrderOn);
			break;
		case R.id.rl_business_week:
			showWeekDialog();
			break;
		// The picker gets the row number 1..3, which comes back as "which" in onTimeSelect. It is
		// pre-filled with the row's current text when there is one, and the returned dialog is
		// kept so onTimeSelect can close it.
		case R.id.rl_business_date1:
			timeDialog = timePicker.showDialog(this, 1);
			timePicker.setOnTimeSelectListener(this);
			if (!TextUtils.isEmpty(date1Text.getText().toString().trim()))
			{
				timePicker.setTime(date1Text.getText().toString().trim());
			}
			break;
		case R.id.rl_business_date2:
			timeDialog = timePicker.showDialog(this, 2);
			timePicker.setOnTimeSelectListener(this);
			if (!TextUtils.isEmpty(date2Text.getText().toString().trim()))
			{
				timePicker.setTime(date2Text.getText().toString().trim());
			}
			break;
		case R.id.rl_business_date3:
			timeDialog = timePicker.showDialog(this, 3);
			timePicker.setOnTimeSelectListener(this);
			if (!TextUtils.isEmpty(date3Text.getText().toString().trim()))
			{
				timePicker.setTime(date3Text.getText().toString().trim());
			}
			break;
		case R.id.iv_note_check:
			setNoteCheckState(noteCheckOn);
			break;
		// Commit button of the weekday dialog: it closes the dialog and recomputes selectedWeeks
		// from the boxes.
		case R.id.tv_commit:
			weekDialog.dismiss();
			updateWeekText();
			break;
		}
	}

	@Override
	public void onTimeSelect(String startTime, String endTime, int which)
	{
		// timeDialog is the picker stored by the click that opened it and is cancelled only if
		// still showing. The result goes to the row chosen by "which"; other values are ignored.
		if (timeDialog.isShowing())
		{
			timeDialog.cancel();
		}
		switch (which)
		{
		case 1:
			date1Text.setText(startTime + "-" + endTime);
			break;
		case 2:
			date2Text.setText(startTime + "-" + endTime);
			break;
		case 3:
			date3Text.setText(startTime + "-" + endTime);
			break;
		default:
			break;
		}
	}

	/**
	 * The business settings (1) shown on the screen, and the save (2), which closes it.
	 */
	private class BusinessInfoHandler extends BaseHandler
	{
		BusinessInfoHandler(Context context, BusinessInfoActivity activity)
		{
			super(context);
		}

		@Override
		public void onSuccess(JSONObject json, int what)
		{
			// The save reply is handled before any parsing, so its data is never read.
			if (what == 2)
			{
				UIUtils.showToastSafe("保存成功");
				finish();
				return;
			}
			// The "data" object is parsed into the same bean used for saving. If there is no such
			// object, the text is "null" and gson yields null, which the next check returns on.
			BusinessInfoRequest info = gson.fromJson(String.valueOf(json.optJSONObject("data")), BusinessInfoRequest.class);
			if (what != 1 || info == null)
			{
				return;
			}
			// Each setter flips the state it is given, so it gets the opposite of the wanted one.
			setShopState(!"1".equals(info.shopstatus));
			setWechatOrderState(!"1".equals(info.ordervalid));
			setMerchantDeliverState(!"1".equals(info.is_merchant_deliver));
			setSelfTakeState(!"1".equals(info.open_selftake));
			setCancelOrderState(!"1".equals(info.open_limitcancelorder));
			setNoteCheckState(!"1".equals(info.auth_type));
			shopCloseHintEdit.setText(info.closeinfo);
			wechatHintEdit.setText(info.ordervalid_remind);
			serviceDistanceEdit.setText(info.delivery_radius);
			deliveryAreaEdit.setText(info.area);
			date1Text.setText(hours(info.shop_start_time, info.shop_stop_time));
			date2Text.setText(hours(info.shop_start_time_2, info.shop_stop_time_2));
			date3Text.setText(hours(info.shop_start_time_3, info.shop_stop_time_3));
			// "1,3,7" checks the Monday, Wednesday and Sunday boxes, and numbers outside 1..7 are
			// skipped. The load only sets boxes and clears none.
			if (!TextUtils.isEmpty(info.weeks))
			{
				for (String day : info.weeks.split(","))
				{
					int d = Integer.parseInt(day.trim());
					if (d >= 1 && d <= weekCheckBoxes.size())
					{
						weekCheckBoxes.get(d - 1).setChecked(true);
					}
				}
			}
			// Rebuilds selectedWeeks and the label, so saving without changes resends the loaded
			// days.
			updateWeekText();
		}

		/** "09:00:00", "21:30:00" as the screen shows them: "09:00-21:30". */
		private String hours(String start, String stop)
		{
			return cut(start) + "-" + cut(stop);
		}

		/**
		 * Null or empty becomes "00:00". Longer text keeps its first five characters, so
		 * "21:30:00" gives "21:30"; shorter text passes unchanged.
		 */
		private String cut(String time)
		{
			if (TextUtils.isEmpty(time))
			{
				return "00:00";
			}
			return time.length() > 5 ? time.substring(0, 5) : time;
		}
	}
}
