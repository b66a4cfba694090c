/*
 * Edits how a shop's page is shown: a notice text, a second notice with an on/off switch, and a
 * link type picked from two rows. initView reads the credentials and shopid extra, wires up the
 * switch and rows, and loads the current settings as request 1. ShopShowHandler fills the fields,
 * switch and choice icons from the reply's data object. The noticeUsed flag and the linkType
 * string are shared by the taps, the reply and the save. The save sends both of them with the two
 * texts as request 2 and closes the screen on success.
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
import com.velnora.lewaimai.shop.javabean.ShopShowRequest;
import com.velnora.lewaimai.shop.listener.NavigationOptionListener;
import com.velnora.lewaimai.shop.widget.Navigation;

import java.util.ArrayList;
import java.util.List;
import android.content.Context;
import com.velnora.lewaimai.shop.base.BaseHandler;
import com.velnora.lewaimai.shop.util.UIUtils;
import org.json.JSONObject;

/**
 * 店铺页面显示设置
 */
public class ShopShowActivity extends BaseActivity implements View.OnClickListener, NavigationOptionListener {

  private Navigation navigation;
  EditText noticeText;
  private ImageView noticeSwitchIcon;
  EditText chooseNoticeText;
  private LinearLayout homePageLayout;
  private LinearLayout chooseLayout;
  ImageView homePageIcon;
  ImageView chooseIcon;
  /**
   * Set to "0" by the home page row, to "1" by the choose row, or by the load reply; it stays null
   * until one of these happens and is sent as it stands.
   */
  String linkType;
  private boolean noticeUsed = false;
  private String username;
  private String password;
  private String shopId;
  private Handler requestHandler = new ShopShowHandler(ShopShowActivity.this, this);
  com.google.gson.Gson progressDialog;
  private SharedPreferences prefs;
  private ShopShowRequest request;
  /**
   * Holds the two row icons; selectChoice marks one and clears the other, so after a pick only one
   * shows as chosen.
   */
  private List<ImageView> choiceIcons;

  @SuppressLint("InlinedApi")
  @Override
  protected void initView() {
    request = new ShopShowRequest();
    progressDialog = new com.google.gson.Gson();
    prefs = BaseApplication.getAppPreferences();
    username = prefs.getString("username", "");
    password = prefs.getString("password", "");
    choiceIcons = new ArrayList<>();
    shopId = getIntent().getStringExtra("shopid");
    setContentView(R.layout.activity_shop_show);
    navigation = (Navigation) findViewById(R.id.navigation);
    navigation.setNavigationOptionListener(this);
    navigation.setTitle("店铺显示");
    navigation.setMenuVisible(true);
    navigation.setMenuContent("保存");
    noticeText = (EditText) findViewById(R.id.et_shop_notice);
    noticeSwitchIcon = (ImageView) findViewById(R.id.iv_choose_notice);
    chooseNoticeText = (EditText) findViewById(R.id.et_choose_notice);
    homePageLayout = (LinearLayout) findViewById(R.id.ll_home_page);
    chooseLayout = (LinearLayout) findViewById(R.id.ll_choose);
    homePageIcon = (ImageView) findViewById(R.id.iv_home_page);
    chooseIcon = (ImageView) findViewById(R.id.iv_choose);
    // Both icons must be in the list before any tap or reply calls selectChoice, or the missing
    // one would never be cleared.
    choiceIcons.add(homePageIcon);
    choiceIcons.add(chooseIcon);
    noticeSwitchIcon.setOnClickListener(this);
    homePageLayout.setOnClickListener(this);
    chooseLayout.setOnClickListener(this);
    loadShopInfo();
  }

  public void loadShopInfo() {
    String url = HttpUrl.getshopinfo;
    // Sends "show" along with the credentials and shop id; the reply reaches ShopShowHandler with
    // what 1.
    SendRequestToServicer.sendRequest(new GetBusinessInfo(username, password, shopId, "show"), url, requestHandler, 1);
  }

  // Flips the notice switch: the argument is the current state, the stored state becomes its opposite
  @SuppressLint("NewApi")
  public void setNoticeUsed(boolean noticeUsed) {
    if (noticeUsed) {
      this.noticeUsed = false;
      noticeSwitchIcon.setBackgroundResource(R.mipmap.btn_off);
    } else {
      this.noticeUsed = true;
      noticeSwitchIcon.setBackgroundResource(R.mipmap.btn_on);
    }
  }

  @SuppressLint("NewApi")
  public void selectChoice(ImageView icon) {
    // Compares by reference. An icon that is not in the list gets no change, and every listed icon
    // is cleared.
    for (int i = 0; i < choiceIcons.size(); i++) {
      if (icon == choiceIcons.get(i)) {
        icon.setBackgroundResource(R.mipmap.existing);
      } else {
        choiceIcons.get(i).setBackgroundResource(R.mipmap.none);
      }
    }
  }

  @Override
  public void onBackClick() {
    finish();
  }

  @Override
  public void onMenuClick() {
    // Nothing is validated before saving: both texts are sent trimmed and possibly empty, and
    // linktype may be null if no row was chosen or loaded.
    request.shop_id = shopId;
    request.notice = noticeText.getText().toString().trim();
    if (noticeUsed) {
      request.shop_notice_used = "1";
    } else {
      request.shop_notice_used = "0";
    }
    request.shop_notice = chooseNoticeText.getText().toString().trim();
    request.linktype = linkType;
    SendRequestToServicer.sendRequest(new ShopShowRequest(username, password, request), HttpUrl.saveshopshow, requestHandler, 2);
  }

  @Override
  public void onTitleClick() {

  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_choose_notice:
        // Passes the current state, so setNoticeUsed stores and draws its opposite.
        setNoticeUsed(noticeUsed);
        break;
      case R.id.ll_home_page:
        selectChoice(homePageIcon);
        linkType = "0";
        break;
      case R.id.ll_choose:
        selectChoice(chooseIcon);
        linkType = "1";
        break;
    }
  }

  /**
   * The page settings (1) shown on the screen, and the save (2), which closes it.
   */
  private class ShopShowHandler extends BaseHandler {
    ShopShowHandler(Context context, ShopShowActivity activity) {
      super(context);
    }

    @Override
    public void onSuccess(JSONObject json, int what) {
      if (what == 1) {
        JSONObject data = json.optJSONObject("data");
        if (data == null) {
          return;
        }
        // optString gives "" for a missing key, so absent notices show as empty fields.
        noticeText.setText(data.optString("notice"));
        chooseNoticeText.setText(data.optString("shop_notice"));
        // setNoticeUsed flips the switch from the state it is given.
        setNoticeUsed(!"1".equals(data.optString("shop_notice_used")));
        // A missing linktype gives null, which matches neither branch below, so neither choice
        // icon is redrawn.
        linkType = data.optString("linktype", null);
        if ("0".equals(linkType)) {
          selectChoice(homePageIcon);
        } else if ("1".equals(linkType)) {
          selectChoice(chooseIcon);
        }
      } else if (what == 2) {
        UIUtils.showToastSafe("保存成功");
        // Closes after a successful save, so the saved values are not shown again here.
        finish();
      }
    }
  }
}
