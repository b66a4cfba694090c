/*
 * Shows and edits a shop's delivery-fee settings: two price fields, an on/off switch, a choice
 * among three fee options and an amount field. initView reads the stored credentials and the
 * "shopid" extra, wires the widgets and requests the "fee" settings with code 1, which
 * DeliveryPriceHandler applies to the screen. Tapping an option row records its type code "0", "1"
 * or "2" and marks that option's image. The menu action copies the widgets into
 * deliveryPriceRequest and saves with code 2, and a successful reply closes the screen.
 */
package com.velnora.lewaimai.shop.shop.shopinfo.manager;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.http.SendRequestToServicer;
import com.velnora.lewaimai.shop.javabean.DeliveryPriceInfoRequest;
import com.velnora.lewaimai.shop.javabean.GetBusinessInfo;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.util.UIUtils;
import org.json.JSONObject;

/**
 * 编辑外送费
 */
public class DeliveryPriceActivity extends BaseActivity implements View.OnClickListener, NavigationOptionListener
{

	com.google.gson.Gson gson;
	private SharedPreferences prefs;
	private String username, password, shopId;
	private Navigation navigation;
	EditText startPriceEdit, deliveryPriceEdit;
	private ImageView deficiencyView;
	private boolean deficiencyOn = false;
	private LinearLayout freeLayout, notFreeLayout, limitLayout;
	ImageView freeView, notFreeView, limitView;
	EditText noDeliveryFeeEdit;
	/**
	 * Option images in the order free, not free, limit, so index 0..2 equals type code "0".."2".
	 * The load reply relies on this to pick an image.
	 */
	private List<ImageView> feeOptionViews;
	/**
	 * Type code of the chosen option. It stays null until a row is tapped or the load reply sets
	 * it, and it is sent as it stands.
	 */
	String reachDeliveryFeeType;
	/**
	 * One bean reused by every save; onMenuClick overwrites its fields each time.
	 */
	private DeliveryPriceInfoRequest deliveryPriceRequest;

	/**
	 * Marks the given image with "existing" and every other option with "none", matching by
	 * reference. An image outside the list leaves all three showing "none".
	 */
	@SuppressLint("NewApi")
	public void selectFeeOption(ImageView view)
	{
		for (int i = 0; i < feeOptionViews.size(); i++)
		{
			if (view == feeOptionViews.get(i))
			{
				view.setBackgroundResource(R.mipmap.existing);
			}
			else
			{
				feeOptionViews.get(i).setBackgroundResource(R.mipmap.none);
			}
		}
	}

	/**
	 * Sets the opposite of the given value: true clears the flag and shows btn_off, false sets it
	 * and shows btn_on. onClick passes the current flag to toggle it.
	 */
	@SuppressLint("NewApi")
	public void setDeficiencyState(boolean open)
	{
		if (open)
		{
			deficiencyOn = false;
			deficiencyView.setBackgroundResource(R.mipmap.btn_off);
		}
		else
		{
			deficiencyOn = true;
			deficiencyView.setBackgroundResource(R.mipmap.btn_on);
		}
	}

	@Override
	protected void initView()
	{
		deliveryPriceRequest = new DeliveryPriceInfoRequest();
		gson = new com.google.gson.Gson();
		prefs = BaseApplication.getPreferences();
		username = prefs.getString("username", "");
		password = prefs.getString("password", "");
		feeOptionViews = new ArrayList<ImageView>();
		shopId = getIntent().getStringExtra("shopid");
		setContentView(R.layout.activity_delivery_price);
		navigation = (Navigation) findViewById(R.id.navigation);
		navigation.setNavigationOptionListener(this);
		navigation.setTitle("外送费");
		navigation.setMenuVisible(true);
		navigation.setMenuContent("保存");
		startPriceEdit = (EditText) findViewById(R.id.et_start_price);
		deliveryPriceEdit = (EditText) findViewById(R.id.et_delivery_price);
		deficiencyView = (ImageView) findViewById(R.id.iv_deficiency);
		freeLayout = (LinearLayout) findViewById(R.id.ll_free);
		freeView = (ImageView) findViewById(R.id.iv_free);
		notFreeLayout = (LinearLayout) findViewById(R.id.ll_not_free);
		notFreeView = (ImageView) findViewById(R.id.iv_not_free);
		limitLayout = (LinearLayout) findViewById(R.id.ll_limit);
		limitView = (ImageView) findViewById(R.id.iv_limit);
		noDeliveryFeeEdit = (EditText) findViewById(R.id.et_price);

		feeOptionViews.add(freeView);
		feeOptionViews.add(notFreeView);
		feeOptionViews.add(limitView);

		freeLayout.setOnClickListener(this);
		notFreeLayout.setOnClickListener(this);
		limitLayout.setOnClickListener(this);
		deficiencyView.setOnClickListener(this);
		// Loading starts after all widgets are found, since the reply fills them.
		loadDeliveryInfo();
	}

	private Handler handler = new DeliveryPriceHandler(this, this);

	public void loadDeliveryInfo()
	{
		String type = "fee";
		// Code 1 marks the load reply for DeliveryPriceHandler.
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
		deliveryPriceRequest.shop_id = shopId;
		deliveryPriceRequest.basicprice = startPriceEdit.getText().toString().trim();
		deliveryPriceRequest.delivery_fee = deliveryPriceEdit.getText().toString().trim();
		// The switch flag is sent as "1" or "0".
		if (deficiencyOn)
		{
			deliveryPriceRequest.delivery_fee_valid = "1";
		}
		else
		{
			deliveryPriceRequest.delivery_fee_valid = "0";
		}
		deliveryPriceRequest.reach_delivery_fee_type = reachDeliveryFeeType;
		deliveryPriceRequest.no_delivery_fee_value = noDeliveryFeeEdit.getText().toString().trim();
		// Code 2 makes the handler show a toast and finish on success.
		SendRequestToServicer.sendRequest(new DeliveryPriceInfoRequest(username, password, deliveryPriceRequest), HttpUrl.savedeliveryfeeinfo, handler, 2);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		case R.id.iv_deficiency:
			setDeficiencyState(deficiencyOn);
			break;
		case R.id.ll_free:
			reachDeliveryFeeType = "0";
			selectFeeOption(freeView);
			break;
		case R.id.ll_not_free:
			reachDeliveryFeeType = "1";
			selectFeeOption(notFreeView);
			break;
		case R.id.ll_limit:
			reachDeliveryFeeType = "2";
			selectFeeOption(limitView);
			break;
		}

	}

	/**
	 * The fee settings (1) shown on the screen, and the save (2), which closes it.
	 */
	private class DeliveryPriceHandler extends BaseHandler
	{
		DeliveryPriceHandler(Context context, DeliveryPriceActivity activity)
		{
			super(context);
		}

		@Override
		public void onSuccess(JSONObject json, int what)
		{
			if (what == 1)
			{
				DeliveryPriceInfoRequest info = gson.fromJson(String.valueOf(json.optJSONObject("data")), DeliveryPriceInfoRequest.class);
				if (info == null)
				{
					return;
				}
				startPriceEdit.setText(info.basicprice);
				deliveryPriceEdit.setText(info.delivery_fee);
				// setDeficiencyState flips the state it is given.
				setDeficiencyState(!"1".equals(info.delivery_fee_valid));
				noDeliveryFeeEdit.setText(info.no_delivery_fee_value);
				reachDeliveryFeeType = info.reach_delivery_fee_type;
				// Only the three known codes select an image. Any other value, null included,
				// leaves the images unchanged but is still kept and sent on save.
				if ("0".equals(reachDeliveryFeeType) || "1".equals(reachDeliveryFeeType) || "2".equals(reachDeliveryFeeType))
				{
					selectFeeOption(feeOptionViews.get(Integer.parseInt(reachDeliveryFeeType)));
				}
			}
			else if (what == 2)
			{
				UIUtils.showToastSafe("保存成功");
				finish();
			}
		}
	}
}
