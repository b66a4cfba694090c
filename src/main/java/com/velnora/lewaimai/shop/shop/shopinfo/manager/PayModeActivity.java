/*
 * Lets a shop owner view and change which payment methods a shop accepts. initView reads the
 * stored username and password and the shopid extra, wires up the rows and switches, and requests
 * the current settings as request 1. PayModeHandler turns that reply into the eight boolean flags
 * and their icons. Each tap on a row or switch flips one flag and redraws its icon. The save menu
 * copies every flag into payModeRequest as "1" or "0" and sends it as request 2, and a successful
 * save closes the screen.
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
import com.velnora.lewaimai.shop.javabean.GetBusinessInfo;
import com.velnora.lewaimai.shop.javabean.PayModeRequest;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.widget.Navigation;
import android.content.Context;
import com.velnora.lewaimai.shop.base.BaseHandler;
import org.json.JSONObject;

/**
 * 支付方式设置
 */
public class PayModeActivity extends BaseActivity implements View.OnClickListener, NavigationOptionListener {

  private Navigation navigation;
  private LinearLayout payOnDeliveryLayout;
  private LinearLayout balancePayLayout;
  private LinearLayout onlinePayLayout;
  ImageView payOnDeliveryIcon;
  ImageView balancePayIcon;
  ImageView onlinePayIcon;
  ImageView alipayIcon;
  ImageView cftPayIcon;
  ImageView wechatPayIcon;
  LinearLayout onlinePayOptionLayout;
  LinearLayout shopWechatPayLayout;
  ImageView shopWechatPayIcon;
  ImageView payRestrictIcon;
  EditText payRestrictPrice;

  private String username;
  private String password;
  private String shopId;
  /**
   * Replies to both requests arrive here, and the what code (1 for the load, 2 for the save) tells
   * PayModeHandler which branch to run.
   */
  private Handler requestHandler = new PayModeHandler(PayModeActivity.this, this);
  /**
   * A Gson instance despite its name; PayModeHandler uses it to parse the load reply's data object
   * into a PayModeRequest.
   */
  com.google.gson.Gson progressDialog;
  private SharedPreferences prefs;
  /**
   * Reused on every save: onMenuClick overwrites the fields it sends, then wraps the object with
   * the credentials in a new PayModeRequest.
   */
  private PayModeRequest payModeRequest;
  /**
   * The on/off state of each option, false until the load reply sets it; each flag is sent as "1"
   * when true and "0" otherwise.
   */
  boolean payOnDelivery = false;
  boolean balancePay = false;
  boolean onlinePay = false;
  boolean alipay = false;
  boolean cftPay = false;
  boolean wechatPay = false;
  boolean shopWechatPay = false;
  boolean payRestrict = false;

  @SuppressLint("InlinedApi")
  @Override
  protected void initView() {
    payModeRequest = new PayModeRequest();
    progressDialog = new com.google.gson.Gson();
    prefs = BaseApplication.getAppPreferences();
    username = prefs.getString("username", "");
    password = prefs.getString("password", "");
    // The shopid extra from the launching intent names the shop that both the load and the save
    // act on.
    shopId = getIntent().getStringExtra("shopid");
    setContentView(R.layout.activity_pay_mode);
    navigation = (Navigation) findViewById(R.id.navigation);
    navigation.setNavigationOptionListener(this);
    navigation.setTitle("支付方式");
    navigation.setMenuVisible(true);
    navigation.setMenuContent("保存");
    payOnDeliveryLayout = (LinearLayout) findViewById(R.id.ll_pay_on_delivery);
    balancePayLayout = (LinearLayout) findViewById(R.id.ll_balance_pay);
    onlinePayLayout = (LinearLayout) findViewById(R.id.ll_online_pay);
    payOnDeliveryIcon = (ImageView) findViewById(R.id.iv_pay_on_delivery);
    balancePayIcon = (ImageView) findViewById(R.id.iv_balance_pay);
    onlinePayIcon = (ImageView) findViewById(R.id.iv_online_pay);
    alipayIcon = (ImageView) findViewById(R.id.iv_alipay);
    cftPayIcon = (ImageView) findViewById(R.id.iv_cft_pay);
    wechatPayIcon = (ImageView) findViewById(R.id.iv_wechat_pay);
    shopWechatPayLayout = (LinearLayout) findViewById(R.id.ll_shop_wechat_pay);
    shopWechatPayIcon = (ImageView) findViewById(R.id.iv_shop_wechat_pay);
    payRestrictIcon = (ImageView) findViewById(R.id.iv_pay_restrict);
    payRestrictPrice = (EditText) findViewById(R.id.et_pay_restrict_price);
    onlinePayOptionLayout = (LinearLayout) findViewById(R.id.ll_online_pay_option);
    payOnDeliveryLayout.setOnClickListener(this);
    balancePayLayout.setOnClickListener(this);
    onlinePayLayout.setOnClickListener(this);
    alipayIcon.setOnClickListener(this);
    cftPayIcon.setOnClickListener(this);
    wechatPayIcon.setOnClickListener(this);
    shopWechatPayIcon.setOnClickListener(this);
    payRestrictIcon.setOnClickListener(this);
    // Called last, so every view the reply handler writes to has already been found.
    loadShopInfo();
  }

  public void loadShopInfo() {
    String url = HttpUrl.getshopinfo;
    // Sends "pay" along with the credentials and shop id; the reply reaches PayModeHandler with
    // what 1.
    SendRequestToServicer.sendRequest(new GetBusinessInfo(username, password, shopId, "pay"), url, requestHandler, 1);
  }

  @SuppressLint("NewApi")
  public void setSwitchIcon(ImageView icon, boolean isChosen) {
    if (isChosen) {
      icon.setBackgroundResource(R.mipmap.btn_on);
    } else {
      icon.setBackgroundResource(R.mipmap.btn_off);
    }
  }

  @SuppressLint("NewApi")
  public void setCheckIcon(ImageView icon, boolean isChosen) {
    if (isChosen) {
      icon.setBackgroundResource(R.mipmap.existing);
    } else {
      icon.setBackgroundResource(R.mipmap.none);
    }
  }

  @Override
  public void onBackClick() {
    finish();
  }

  @Override
  public void onMenuClick() {
    payModeRequest.shop_id = shopId;
    // At least one of the three main modes must be on, and the online sub-switches do not count.
    // For example, with only alipay on and all three modes off, the toast shows and nothing is
    // sent.
    if (payOnDelivery || balancePay || onlinePay) {
      if (payOnDelivery) {
        payModeRequest.openpayone = "1";
      } else {
        payModeRequest.openpayone = "0";
      }
      if (balancePay) {
        payModeRequest.openpaytwo = "1";
      } else {
        payModeRequest.openpaytwo = "0";
      }
      if (onlinePay) {
        payModeRequest.openpaythree = "1";
      } else {
        payModeRequest.openpaythree = "0";
      }
      // Sub-options are sent even when online pay is off and their layout is hidden; they keep
      // whatever state they last had.
      if (alipay) {
        payModeRequest.open_zhifubao = "1";
      } else {
        payModeRequest.open_zhifubao = "0";
      }
      if (cftPay) {
        payModeRequest.open_caifutong = "1";
      } else {
        payModeRequest.open_caifutong = "0";
      }
      if (wechatPay) {
        payModeRequest.open_weixinzhifu = "1";
      } else {
        payModeRequest.open_weixinzhifu = "0";
      }
      if (shopWechatPay) {
        payModeRequest.open_self_weixinzhifu = "1";
      } else {
        payModeRequest.open_self_weixinzhifu = "0";
      }
      if (payRestrict) {
        payModeRequest.is_pay_offline_limit = "1";
      } else {
        payModeRequest.is_pay_offline_limit = "0";
      }
      // The limit text is sent trimmed whether or not the limit switch is on, and it is not
      // checked as a number here.
      payModeRequest.pay_offline_limit = payRestrictPrice.getText().toString().trim();
      // On success, the handler's what 2 branch shows the saved toast and closes the screen.
      SendRequestToServicer.sendRequest(new PayModeRequest(username, password, payModeRequest), HttpUrl.saveshoppaytype, requestHandler, 2);
    } else {
      UIUtils.showToastSafe("最少要选择一种支付方式！");
    }
  }

  @Override
  public void onTitleClick() {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ll_pay_on_delivery:
        // Each case flips one flag and redraws only its own icon; nothing reaches the server until
        // save.
        payOnDelivery = !payOnDelivery;
        setCheckIcon(payOnDeliveryIcon, payOnDelivery);
        break;
      case R.id.ll_balance_pay:
        balancePay = !balancePay;
        setCheckIcon(balancePayIcon, balancePay);
        break;
      case R.id.ll_online_pay:
        onlinePay = !onlinePay;
        // Turning online pay off only hides the sub-option switches; their flags keep their
        // values.
        if (onlinePay) {
          onlinePayOptionLayout.setVisibility(View.VISIBLE);
        } else {
          onlinePayOptionLayout.setVisibility(View.GONE);
        }
        setCheckIcon(onlinePayIcon, onlinePay);
        break;
      case R.id.iv_alipay:
        alipay = !alipay;
        setSwitchIcon(alipayIcon, alipay);
        break;
      case R.id.iv_cft_pay:
        cftPay = !cftPay;
        setSwitchIcon(cftPayIcon, cftPay);
        break;
      case R.id.iv_wechat_pay:
        wechatPay = !wechatPay;
        setSwitchIcon(wechatPayIcon, wechatPay);
        break;
      case R.id.iv_shop_wechat_pay:
        shopWechatPay = !shopWechatPay;
        setSwitchIcon(shopWechatPayIcon, shopWechatPay);
        break;
      case R.id.iv_pay_restrict:
        payRestrict = !payRestrict;
        setSwitchIcon(payRestrictIcon, payRestrict);
        break;
    }
  }

  /**
   * The shop's pay settings (1) shown on the switches, and the save (2), which closes the screen.
   */
  private class PayModeHandler extends BaseHandler {
    PayModeHandler(Context context, PayModeActivity activity) {
      super(context);
    }

    @Override
    public void onSuccess(JSONObject json, int what) {
      if (what == 1) {
        // optJSONObject gives null when data is missing or is not an object. String.valueOf turns
        // that into the text "null", which Gson parses to null, so the early return below covers
        // that case.
        PayModeRequest pay = progressDialog.fromJson(String.valueOf(json.optJSONObject("data")), PayModeRequest.class);
        if (pay == null) {
          return;
        }
        // Only the exact string "1" turns a flag on; null, "0" or any other value leaves it off.
        // These values replace whatever the user tapped before the reply arrived.
        payOnDelivery = "1".equals(pay.openpayone);
        balancePay = "1".equals(pay.openpaytwo);
        onlinePay = "1".equals(pay.openpaythree);
        alipay = "1".equals(pay.open_zhifubao);
        cftPay = "1".equals(pay.open_caifutong);
        wechatPay = "1".equals(pay.open_weixinzhifu);
        shopWechatPay = "1".equals(pay.open_self_weixinzhifu);
        payRestrict = "1".equals(pay.is_pay_offline_limit);
        setCheckIcon(payOnDeliveryIcon, payOnDelivery);
        setCheckIcon(balancePayIcon, balancePay);
        setCheckIcon(onlinePayIcon, onlinePay);
        // Keeps the online sub-option layout in step with the loaded flag, the same way a tap on
        // the online row does.
        onlinePayOptionLayout.setVisibility(onlinePay ? View.VISIBLE : View.GONE);
        setSwitchIcon(alipayIcon, alipay);
        setSwitchIcon(cftPayIcon, cftPay);
        setSwitchIcon(wechatPayIcon, wechatPay);
        setSwitchIcon(shopWechatPayIcon, shopWechatPay);
        setSwitchIcon(payRestrictIcon, payRestrict);
        // Shows the stored limit text as it is, even when the limit switch is off.
        payRestrictPrice.setText(pay.pay_offline_limit);
      } else if (what == 2) {
        UIUtils.showToastSafe("保存成功");
        finish();
      }
    }
  }
}
