/*
 * Loads one shop's payment settings from the server, lets the user change them, and posts them
 * back. initData reads the stored credentials and the "shopid" extra, then calls loadShopPayInfo.
 * The REQUEST_LOAD branch of requestCallback parses the reply with Gson into response. It sets the
 * boolean flags and check or switch images, shows or hides the ll_pay_weixin_2 to _6 panels, and
 * builds three account list adapters. onClick and selectPayType change the same flags and panels.
 * savePayMode copies the flags and the adapters' selected accounts into a PayMode and posts it,
 * and the REQUEST_SAVE branch shows a toast and closes the screen.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.PayMode;
import com.velnora.lewaimai.shop.bean.shop.PayModeResponse;
import com.velnora.lewaimai.shop.bean.shop.SaveShopPayTypeRequest;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 支付方式设置
 */
public class PayModeActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;
    @BindView(R.id.iv_pay_on_delivery)
    ImageView iv_pay_on_delivery;
    @BindView(R.id.ll_pay_on_delivery)
    LinearLayout ll_pay_on_delivery;
    @BindView(R.id.iv_balance_pay)
    ImageView iv_balance_pay;
    @BindView(R.id.ll_balance_pay)
    LinearLayout ll_balance_pay;
    @BindView(R.id.ll_online_pay)
    LinearLayout ll_online_pay;
    @BindView(R.id.iv_online_pay)
    ImageView iv_online_pay;
    @BindView(R.id.iv_wechat_pay)
    ImageView iv_wechat_pay;
    @BindView(R.id.ll_pay_delivery)
    LinearLayout ll_pay_delivery;
    @BindView(R.id.ll_pay_weixin_2)
    LinearLayout ll_pay_weixin_2;
    @BindView(R.id.ll_pay_weixin_3)
    LinearLayout ll_pay_weixin_3;
    @BindView(R.id.ll_pay_weixin_4)
    LinearLayout ll_pay_weixin_4;
    @BindView(R.id.ll_pay_weixin_5)
    LinearLayout ll_pay_weixin_5;
    @BindView(R.id.ll_pay_weixin_6)
    LinearLayout ll_pay_weixin_6;
    @BindView(R.id.ll_lewaimai_wechat_more)
    LinearLayout ll_lewaimai_wechat_more;
    @BindView(R.id.ll_shop_wechat_pay)
    LinearLayout ll_shop_wechat_pay;
    @BindView(R.id.iv_shop_wechat_pay)
    ImageView iv_shop_wechat_pay;
    @BindView(R.id.listview_weixin)
    ListViewForScrollView listview_weixin;
    @BindView(R.id.iv_pay_lewaimai_shop_weixin)
    ImageView iv_pay_lewaimai_shop_weixin;
    @BindView(R.id.iv_pay_leshuai)
    ImageView iv_pay_leshuai;
    @BindView(R.id.ll_leshuai_wechat)
    LinearLayout ll_leshuai_wechat;
    @BindView(R.id.ll_tianxia_wechat)
    LinearLayout ll_tianxia_wechat;
    @BindView(R.id.iv_tianxia_weixin)
    ImageView iv_tianxia_weixin;

    @BindView(R.id.listview_leshuai)
    ListViewForScrollView listview_leshuai;
    @BindView((R.id.listview_tianxia)) ListViewForScrollView listview_tianxia;
    /**
     * Each flag mirrors one check mark or switch on screen. onClick flips it, the REQUEST_LOAD
     * branch sets it from the server, and savePayMode writes it out as "1" or "0".
     */
    private boolean deliveryEnabled=false;
    private boolean balancePayEnabled=false;
    private boolean onlinePayEnabled=false;
    private boolean unusedFlag=false;//无用的标志符
    private boolean weixinPayEnabled=false;
    /**
     * shopWechatPayEnabled, lewaimaiWeixinSelected, leshuaSelected and tianxiaSelected are the
     * four wechat channel flags. They all start false, and only selectPayType changes them, so at
     * most one of them is true at any time.
     */
    private boolean shopWechatPayEnabled=false;
    private boolean lewaimaiWeixinSelected ;//乐外卖微信商户
    private boolean leshuaSelected;
private boolean tianxiaSelected;
    /**
     * Starts as "0", which none of selectPayType's branches matches. It is sent as
     * weixinzhifu_type, so it stays "0" unless a load or a channel row sets another code.
     */
    private String payType="0"; //微信支付方式

    /**
     * These ids come from the server on load and are used only to preselect rows in the account
     * lists. savePayMode reads the ids from the adapters instead.
     */
    private String weixinMchid="";// 微信商户号
    private String leshuaMchid="";//乐刷商户号
    private String tianxiaMchid="";//天下商户号

    private String username,password;
    private SharedPreferences preferences;
    private String shopId;
    /**
     * Passed to OkhttpUtils as the request flag and handed back as flag in requestSuccess, where
     * the switch uses it to choose between the load and save branches.
     */
    private static final int REQUEST_LOAD=1;
    private static final int REQUEST_SAVE=2;
    private Gson gson;
    /**
     * Set by the REQUEST_LOAD branch. Each adapter's getView reads its list from response.data, so
     * rows can only be drawn after a load has succeeded.
     */
    private PayModeResponse response;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.rl_tips)
    LinearLayout rl_tips;
    @BindView(R.id.et_pay_restrict_price)
    EditText et_pay_restrict_price;
    @BindView(R.id.iv_pay_restrict)
    ImageView iv_pay_restrict;
    private boolean offlineLimitEnabled=false;
    private boolean alipayEnabled=false;

    /**
     * Taken from response.data on load. The adapters' getSelectedAccount methods index into these
     * fields.
     */
    private ArrayList<String> weixinMchList;
    private ArrayList<String> leshuaAccountList;
    private ArrayList<String> tianxiaAccountList;

    /**
     * These stay null until the first successful load creates them. savePayMode checks for null
     * and sends "" for any adapter that does not exist yet.
     */
    private WeixinAccountAdapter weixinAdapter;
    private LeshuaAccountAdapter leshuaAdapter;
    private TianxiaAccountAdapter tianxiaAdapter;

    @Override
    public void initData() {
        // Credentials are read under the keys "username" and "password", with "" when a key is
        // absent. Both go into every request map this screen builds.
        preferences = BaseApplication.getSharedPrefs();
		username = preferences.getString("username", "");
		password = preferences.getString("password", "");
        gson = new Gson();
        // The shop id is null when the intent has no "shopid" extra. The load request is still
        // sent with that value.
        if (getIntent()!=null){
            shopId=getIntent().getStringExtra("shopid");
            loadShopPayInfo();
        }
    }

    @Override
    @SuppressLint("InlinedApi")
    public void initView() {
        // The layout must be set before ButterKnife.bind, because bind looks up every @BindView
        // field in the inflated layout. Until bind runs, all those fields are null.
        setContentView(R.layout.activity_pay_mode);
        ButterKnife.bind(this);
        mToolbar.setTitleText("支付方式");
        mToolbar.setMenuText("保存");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {
                // The toolbar menu item labelled "保存" is the only trigger for savePayMode on this
                // screen.
                savePayMode();
            }
        });

        // A tap only moves the check mark inside the adapter. The chosen account is read back
        // later, at save time, through getSelectedAccount.
        listview_weixin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                weixinAdapter.setSelectedPosition(position);
            }
        });

        listview_leshuai.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                leshuaAdapter.setSelectedPosition(position);
            }
        });
        listview_tianxia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tianxiaAdapter.setSelectedPosition(position);
            }
        });

    }
/**
 * Stores the code in payType first. For "1", "3", "4" or "5" it sets exactly one channel flag
 * true, clears the other three and redraws all four check images. For example, "4" sets
 * leshuaSelected and clears the rest. Any other code changes only payType and leaves the flags and
 * panels as they were.
 */
private void selectPayType(String select){
    this.payType=select;
    // The first test reads select and the later ones read payType. Both hold the same string after
    // the assignment above.
    if(select.equals("4")){//乐刷
        lewaimaiWeixinSelected=false;
        setCheckBackground(iv_pay_lewaimai_shop_weixin, lewaimaiWeixinSelected);
        leshuaSelected=true;
        setCheckBackground(iv_pay_leshuai, leshuaSelected);
        shopWechatPayEnabled=false;
        setCheckBackground(iv_shop_wechat_pay, shopWechatPayEnabled);
        tianxiaSelected=false;
        setCheckBackground(iv_tianxia_weixin, tianxiaSelected);
    }else if(payType.equals("1")){
        lewaimaiWeixinSelected=false;
        setCheckBackground(iv_pay_lewaimai_shop_weixin, lewaimaiWeixinSelected);
        leshuaSelected=false;
        setCheckBackground(iv_pay_leshuai, leshuaSelected);
        shopWechatPayEnabled=true;
        setCheckBackground(iv_shop_wechat_pay, shopWechatPayEnabled);
        tianxiaSelected=false;
        setCheckBackground(iv_tianxia_weixin, tianxiaSelected);
    }else if(payType.equals("3")){
        lewaimaiWeixinSelected=true;
        setCheckBackground(iv_pay_lewaimai_shop_weixin, lewaimaiWeixinSelected);
        leshuaSelected=false;
        setCheckBackground(iv_pay_leshuai, leshuaSelected);
        shopWechatPayEnabled=false;
        setCheckBackground(iv_shop_wechat_pay, shopWechatPayEnabled);tianxiaSelected=false;
        setCheckBackground(iv_tianxia_weixin, tianxiaSelected);
    }else if(payType.equals("5")){
        lewaimaiWeixinSelected=false;
        setCheckBackground(iv_pay_lewaimai_shop_weixin, lewaimaiWeixinSelected);
        leshuaSelected=false;
        setCheckBackground(iv_pay_leshuai, leshuaSelected);
        shopWechatPayEnabled=false;
        setCheckBackground(iv_shop_wechat_pay, shopWechatPayEnabled);tianxiaSelected=true;
        setCheckBackground(iv_tianxia_weixin, tianxiaSelected);
    }
}
    /**
     * Each bound view id flips one setting or picks a wechat channel. Most cases also recompute
     * which of ll_pay_weixin_3 to _6 are visible, using the current flags.
     */
    @Override
    @OnClick({R.id.ll_online_pay, R.id.ll_balance_pay, R.id.ll_pay_on_delivery
              ,R.id.iv_wechat_pay, R.id.ll_shop_wechat_pay,R.id.ll_lewaimai_wechat_more,R.id.ll_leshuai_wechat,R.id.iv_alipay, R.id.iv_pay_restrict,
    R.id.ll_tianxia_wechat
    })
    public void onClick(View view) {
        switch (view.getId()) {
            // Cash on delivery also shows or hides ll_pay_delivery, so its extra options appear
            // only while it is enabled.
            case R.id.ll_pay_on_delivery:// 货到付款
                deliveryEnabled=!deliveryEnabled;
                setCheckBackground(iv_pay_on_delivery,deliveryEnabled);
                setVisible(ll_pay_delivery,deliveryEnabled);
                break;

            case R.id.ll_balance_pay:// 余额支付
                balancePayEnabled=!balancePayEnabled;
                setCheckBackground(iv_balance_pay,balancePayEnabled);
                break;

            // Turning wechat on shows ll_pay_weixin_3, and panels 4 to 6 then follow the selected
            // channel. If no channel flag is set, panels 4 to 6 keep their current visibility.
            // Turning wechat off hides panels 3, 4 and 6, and panel 5 then follows alipayEnabled
            // alone.
            case R.id.iv_wechat_pay:// 微信支付
                weixinPayEnabled=!weixinPayEnabled;
                setSwitchBackground(iv_wechat_pay,weixinPayEnabled);
                if (weixinPayEnabled){
                    setVisible(ll_pay_weixin_3,true);
                    // With leshuaSelected, panel 5 is shown even when alipay is off, and panels 4
                    // and 6 are hidden.
                    if(leshuaSelected){//显示乐刷支付
                        setVisible(ll_pay_weixin_5,true);
                        setVisible(ll_pay_weixin_4,false);
                        setVisible(ll_pay_weixin_6,false);
                    }else  if(tianxiaSelected){//显示天下支付
                        setVisible(ll_pay_weixin_6,true);
                        if(alipayEnabled){
                            setVisible(ll_pay_weixin_5,true);
                        }else{
                            setVisible(ll_pay_weixin_5,false);
                        }
                        setVisible(ll_pay_weixin_4,false);
                    }else if(lewaimaiWeixinSelected){

                        setVisible(ll_pay_weixin_4,true);
                        if(alipayEnabled){
                            setVisible(ll_pay_weixin_5,true);
                        }else{
                            setVisible(ll_pay_weixin_5,false);
                        }
                        setVisible(ll_pay_weixin_6,false);
                    }
                }else {
                    setVisible(ll_pay_weixin_3,false);
                    if(alipayEnabled){
                        setVisible(ll_pay_weixin_5,true);
                    }else{
                        setVisible(ll_pay_weixin_5,false);
                    }
                    setVisible(ll_pay_weixin_6,false);
                    setVisible(ll_pay_weixin_4,false);
                }


                break;

            // Online payment also shows or hides ll_pay_weixin_2, the block holding the wechat and
            // alipay switches.
            case R.id.ll_online_pay:// 在线支付
                onlinePayEnabled=!onlinePayEnabled;
                setCheckBackground(iv_online_pay,onlinePayEnabled);
                setVisible(ll_pay_weixin_2,onlinePayEnabled);
                break;

            // ll_pay_weixin_5 depends on both the alipay switch and leshuaSelected, so every
            // change here recomputes it from both. rl_tips simply follows the switch.
            case R.id.iv_alipay:// 支付宝
                alipayEnabled=!alipayEnabled;
                setSwitchBackground(iv_alipay,alipayEnabled);
                setVisible(rl_tips,alipayEnabled);

                if(alipayEnabled){
                    setVisible(ll_pay_weixin_5,true);

                }else{//取消支付宝时，微信下面应该看是否是乐刷还是微信更多，乐刷显示ll_pay_weixin_5

                    if(weixinPayEnabled){
                        //判断是否是乐刷
                        if(leshuaSelected){
                            setVisible(ll_pay_weixin_5,true);
                        }else{
                            setVisible(ll_pay_weixin_5,false);
                        }

                    } else{
                        setVisible(ll_pay_weixin_5,false);
                    }

                }
                break;
            // Only the switch state changes here. The amount in et_pay_restrict_price is sent on
            // save whether or not this switch is on.
            case R.id.iv_pay_restrict:
                offlineLimitEnabled=!offlineLimitEnabled;
                setSwitchBackground(iv_pay_restrict,offlineLimitEnabled);
                break;
            // Picks channel "3": panel 4 is shown, panel 6 is hidden, and panel 5 follows
            // alipayEnabled. These channel rows set the panels without reading weixinPayEnabled.
            case R.id.ll_lewaimai_wechat_more:


              selectPayType("3");
                setVisible(ll_pay_weixin_4,true);
                if(alipayEnabled){
                    setVisible(ll_pay_weixin_5,true);
                }else{
                    setVisible(ll_pay_weixin_5,false);
                }
                setVisible(ll_pay_weixin_6,false);
                break;
            case R.id.ll_shop_wechat_pay:
                // Channel "1" hides panels 4 and 6, and panel 5 follows alipayEnabled.
                selectPayType("1");
                setVisible(ll_pay_weixin_4,false);
                if(alipayEnabled){
                    setVisible(ll_pay_weixin_5,true);
                }else{
                    setVisible(ll_pay_weixin_5,false);}
                setVisible(ll_pay_weixin_6,false);
                break;
            case R.id.ll_leshuai_wechat:

                // Channel "4" shows panel 5 whatever alipayEnabled is, and hides panels 4 and 6.
                selectPayType("4");
                setVisible(ll_pay_weixin_4,false);
                setVisible(ll_pay_weixin_5,true);
                setVisible(ll_pay_weixin_6,false);
                break;

            case  R.id.ll_tianxia_wechat:
                // Channel "5" shows panel 6, hides panel 4, and panel 5 follows alipayEnabled.
                selectPayType("5");
                setVisible(ll_pay_weixin_4,false);
                if(alipayEnabled){
                    setVisible(ll_pay_weixin_5,true);
                }else{
                    setVisible(ll_pay_weixin_5,false);
                }
                setVisible(ll_pay_weixin_6,true);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the request map from the credentials, the shop-info URL, shopId and the "pay"
     * argument, then sends it with flag REQUEST_LOAD. The reply is handled in requestCallback.
     */
    public void loadShopPayInfo() {
        HashMap<String, String> map =
                GetShopInfoRequest.GetShopInfoRequest(username, password, HttpUrl.getshopinfoUrl, shopId,"pay");
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getshopinfoUrl, requestCallback, REQUEST_LOAD, this);
    }

    /**
     * Check marks are drawn with the "existing" image when selected and the "none" image
     * otherwise. The adapters' rows use the same pair of images.
     */
    @SuppressLint("NewApi")
    public void setCheckBackground(ImageView imageView,boolean isSelected){
        if (isSelected){
            imageView.setBackgroundResource(R.mipmap.existing);
        }else {
            imageView.setBackgroundResource(R.mipmap.none);

        }
    }

    /**
     * Switches use the btn_on and btn_off images, unlike the check marks above.
     */
    @SuppressLint("NewApi")
    public void setSwitchBackground(ImageView imageView,boolean isOn){
        if (isOn){
            imageView.setBackgroundResource(R.mipmap.btn_on);
        }else {
            imageView.setBackgroundResource(R.mipmap.btn_off);
        }
    }

    /**
     * GONE is used instead of INVISIBLE, so a hidden panel takes no layout space and the blocks
     * below it move up.
     */
    public void setVisible(View view, boolean isVisible){
        if (isVisible){
            view.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
        }
    }

    public void savePayMode(){
        PayMode payMode = new PayMode();
        payMode.shop_id=shopId;
        // At least one of delivery, balance or online must be on. For example, with all three
        // false the toast is shown and no request is sent. The wechat and alipay switches do not
        // count toward this rule.
        if (!deliveryEnabled&&!balancePayEnabled&&!onlinePayEnabled){
            UIUtils.showToastSafe("最少要选择一种支付方式！");
            return;
        }
        // Each flag is written as "1" when true and "0" when false. The same mapping is used for
        // every boolean field below.
        if (deliveryEnabled){
            payMode.openpayone="1";
        }else {
            payMode.openpayone="0";
        }
        if (balancePayEnabled){
            payMode.openpaytwo="1";
        }else {
            payMode.openpaytwo="0";
        }
        if (onlinePayEnabled){
            payMode.openpaythree="1";
        }else {
            payMode.openpaythree="0";
        }

        // weixinPayEnabled is written twice, to open_weixinzhifu here and to is_open_weixinzhifu
        // below, with the same value both times. The load branch reads only is_open_weixinzhifu
        // back.
        if (weixinPayEnabled){
            payMode.open_weixinzhifu="1";
        }else {
            payMode.open_weixinzhifu="0";
        }
        // open_self_weixinzhifu is "1" only while channel "1" is selected, because only
        // selectPayType("1") sets shopWechatPayEnabled.
        if (shopWechatPayEnabled){
            payMode.open_self_weixinzhifu="1";
        }else {
            payMode.open_self_weixinzhifu="0";
        }
        if(offlineLimitEnabled) {
            payMode.is_pay_offline_limit="1";
        }else{
            payMode.is_pay_offline_limit="0";
        }
        if(weixinPayEnabled) {
            payMode.is_open_weixinzhifu="1";
        }else{
            payMode.is_open_weixinzhifu="0";
        }
        if (alipayEnabled) {
            payMode.open_zhifubao="1";
        }else{
            payMode.open_zhifubao="0";
        }
        payMode.weixinzhifu_type=payType;
        // All three account ids are sent on every save, whichever channel is active. Each is ""
        // when nothing is selected in its list. The adapters are created only in the load
        // callback, so before that each id is sent as "".
        payMode.weixinzhifu_mchid=weixinAdapter!=null?weixinAdapter.getSelectedAccount():"";
        payMode.tianxiazhifu_mchid=tianxiaAdapter!=null?tianxiaAdapter.getSelectedAccount():"";
        payMode.leshuat1zhifu_mchid=leshuaAdapter!=null?leshuaAdapter.getSelectedAccount():"";
        // Every save sends "0" for this field.
        payMode.open_caifutong="0";
        // The limit text is sent trimmed even when offlineLimitEnabled is false. An empty field
        // goes out as "".
        payMode.pay_offline_limit=et_pay_restrict_price.getText().toString().trim();

        HashMap<String, String> map =
                SaveShopPayTypeRequest.SaveShopPayTypeRequest(username, password,HttpUrl.saveshoppaytypeUrl,payMode);
        // Uses flag REQUEST_SAVE, so a successful reply shows the toast and closes the screen.
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.saveshoppaytypeUrl, requestCallback, REQUEST_SAVE, this);


    }

    /**
     * Shared by the load and save requests. The int flag passed to each callback tells the two
     * requests apart.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {

		@Override
		public void requstJsonError(Object arg0, int arg1, Exception arg2) {

		}

		@Override
		public void requestSuccess(JSONObject jsonObj, int flag) {
			switch (flag) {

			case REQUEST_LOAD:
                // The org.json object is turned back into a string so that Gson can map it onto
                // PayModeResponse.
                response = gson.fromJson(jsonObj.toString(), PayModeResponse.class);
                weixinMchList = response.data.weixinzhifuMchList;
                leshuaAccountList=response.data.leshuaAccountList;
                tianxiaAccountList=response.data.tianxiaAccountList;
                // Any value other than "0" counts as enabled. For example, "1" sets
                // deliveryEnabled to true. The same rule applies to openpaytwo, openpaythree and
                // is_pay_offline_limit below.
                if(response.data.openpayone.equals("0")) { // 0关闭 1 打开
                    deliveryEnabled=false;
                    setCheckBackground(iv_pay_on_delivery,deliveryEnabled);
                }else{
                    deliveryEnabled=true;
                    setCheckBackground(iv_pay_on_delivery,deliveryEnabled);
                }
setVisible(ll_pay_delivery,deliveryEnabled);
                if(response.data.openpaytwo.equals("0")) { // 0关闭 1 打开
                    balancePayEnabled=false;
                    setCheckBackground(iv_balance_pay,balancePayEnabled);
                }else{
                    balancePayEnabled=true;
                    setCheckBackground(iv_balance_pay,balancePayEnabled);
                }

                if(response.data.openpaythree.equals("0")) { // 0关闭 1 打开
                    onlinePayEnabled=false;
                    setCheckBackground(iv_online_pay,onlinePayEnabled);
                    setVisible(ll_pay_weixin_2,onlinePayEnabled);
                }else{
                    onlinePayEnabled=true;
                    setCheckBackground(iv_online_pay,onlinePayEnabled);
                    setVisible(ll_pay_weixin_2,onlinePayEnabled);
                }

                // One branch covers each of the four "0"/"1" pairs of open_zhifubao and
                // is_open_weixinzhifu. Writing "1".equals(...) tolerates null values. If either
                // value is neither "0" nor "1", no branch runs and these switches and panels keep
                // their earlier state.
                if("1".equals(response.data.open_zhifubao)&&"1".equals(response.data.is_open_weixinzhifu)){
                                   //显示支付宝和微信两个
                    alipayEnabled=true;
                    setSwitchBackground(iv_alipay,alipayEnabled);
                    setVisible(rl_tips,alipayEnabled);

                    weixinPayEnabled=true;//微信支付显示
                    setSwitchBackground(iv_wechat_pay,weixinPayEnabled);
                    setVisible(ll_pay_weixin_3,weixinPayEnabled);//是否显示微信支付
                    // When alipay and wechat are both on, panel 5 is shown whatever
                    // weixinzhifu_type is.
                    setVisible(ll_pay_weixin_5,true);//有支付宝，并且有微信的情况

                    if(response.data.weixinzhifu_type.equals("3")){//乐外卖的微信支付
                        setVisible(ll_pay_weixin_4,true);
                    }else{
                        setVisible(ll_pay_weixin_4,false);
                    }

                    if(response.data.weixinzhifu_type.equals("5")){//天下微信支付
                        setVisible(ll_pay_weixin_6,true);//显示天下
                    }else{
                        setVisible(ll_pay_weixin_6,false);//显示天下
                    }

                }else if("1".equals(response.data.open_zhifubao)&&"0".equals(response.data.is_open_weixinzhifu)){
                    // 显示 支付宝
                    alipayEnabled=true;
                    setSwitchBackground(iv_alipay,alipayEnabled);
                    setVisible(rl_tips,alipayEnabled);

                    weixinPayEnabled=false;//微信支付显示false
                    setSwitchBackground(iv_wechat_pay,weixinPayEnabled);
                    setVisible(ll_pay_weixin_5,true);//有支付宝，并且没有微信的情况
                    setVisible(ll_pay_weixin_3,weixinPayEnabled);//是否显示微信支付
                    setVisible(ll_pay_weixin_4,false);
                    setVisible(ll_pay_weixin_6,false);//显示天下微信

                }else if("0".equals(response.data.open_zhifubao)&&"1".equals(response.data.is_open_weixinzhifu)){
                    // 显示 微信
                    alipayEnabled=false;
                    setSwitchBackground(iv_alipay,alipayEnabled);
                    setVisible(rl_tips,alipayEnabled);

                    weixinPayEnabled=true;//微信支付显示
                    setSwitchBackground(iv_wechat_pay,weixinPayEnabled);
                    setVisible(ll_pay_weixin_3,weixinPayEnabled);//是否显示微信支付
                    if(response.data.weixinzhifu_type.equals("3")){//乐外卖的微信支付
                        setVisible(ll_pay_weixin_4,true);
                    }else{
                        setVisible(ll_pay_weixin_4,false);
                    }
                    if(response.data.weixinzhifu_type.equals("5")){//天下微信支付
                        setVisible(ll_pay_weixin_6,true);//显示天下支付
                    }else{
                        setVisible(ll_pay_weixin_6,false);
                    }
                    // With wechat on and alipay off, panel 5 is shown only for type "4", which
                    // matches the onClick rule for leshuaSelected.
                    if(response.data.weixinzhifu_type.equals("4")){//乐刷
                        setVisible(ll_pay_weixin_5,true);
                    } else{
                        setVisible(ll_pay_weixin_5,false);
                    }
                }else if("0".equals(response.data.open_zhifubao)&&"0".equals(response.data.is_open_weixinzhifu)){
                    //全部关闭
                    alipayEnabled=false;
                    setSwitchBackground(iv_alipay,alipayEnabled);
                    setVisible(rl_tips,alipayEnabled);

                    weixinPayEnabled=false;//微信支付显示false
                    setSwitchBackground(iv_wechat_pay,weixinPayEnabled);
                    setVisible(ll_pay_weixin_5,false);
                    setVisible(ll_pay_weixin_3,weixinPayEnabled);//是否显示微信支付
                    setVisible(ll_pay_weixin_4,false);
                    setVisible(ll_pay_weixin_6,false);//显示天下微信
                }
                if(response.data.is_pay_offline_limit.equals("0")) { // 0关闭 1 打开
                    offlineLimitEnabled=false;
                    setSwitchBackground(iv_pay_restrict,offlineLimitEnabled);
                }else{
                    offlineLimitEnabled=true;
                    setSwitchBackground(iv_pay_restrict,offlineLimitEnabled);
                }
                et_pay_restrict_price.setText(response.data.pay_offline_limit);

                  // The channel is applied after the panels are set. selectPayType only updates
                  // the flags and check images, so the panel visibility chosen above stays in
                  // place. A type outside "1", "3", "4" and "5" leaves payType at its previous
                  // value.
                  if(response.data.weixinzhifu_type.equals("1")){
                      selectPayType("1");

                  }else if(response.data.weixinzhifu_type.equals("3")){

                      selectPayType("3");

                  }else if(response.data.weixinzhifu_type.equals("4")){
                      selectPayType("4");
                  }else if(response.data.weixinzhifu_type.equals("5")){
                      selectPayType("5");
                  }



                // These stored ids are matched against each list below to preselect a row.
                leshuaMchid=response.data.leshuat1zhifu_mchid;
                weixinMchid=response.data.weixinzhifu_mchid;
                tianxiaMchid=response.data.tianxiazhifu_mchid;
                // A new adapter is created on every load, which resets its selection to -1 before
                // matching.
                weixinAdapter=new WeixinAccountAdapter(weixinMchList);
                listview_weixin.setAdapter(weixinAdapter);
                if (weixinMchList.size() > 0) {
                    weixinAdapter.notifyDataSetChanged();
                    // Every row is compared. If the stored id appears more than once, the last
                    // match wins, because each match overwrites selectedPosition. If there is no
                    // match, nothing is selected and the save sends "".
                    for(int i=0;i<weixinMchList.size();i++){
                        if (weixinMchid.equals(weixinMchList.get(i))) {
                            weixinAdapter.setSelectedPosition(i);
                        }
                    }
                }
                leshuaAdapter=new LeshuaAccountAdapter(leshuaAccountList);
                listview_leshuai.setAdapter(leshuaAdapter);

                if (leshuaAccountList.size() > 0) {
                    leshuaAdapter.notifyDataSetChanged();
                    for(int i=0;i<leshuaAccountList.size();i++){
                        if (leshuaMchid.equals(leshuaAccountList.get(i))) {
                            leshuaAdapter.setSelectedPosition(i);
                        }
                    }
                }
                listview_leshuai.setAdapter(leshuaAdapter);

                if (leshuaAccountList.size() > 0) {
                    leshuaAdapter.notifyDataSetChanged();
                    for(int i=0;i<leshuaAccountList.size();i++){
                        if (leshuaMchid.equals(leshuaAccountList.get(i))) {
                            leshuaAdapter.setSelectedPosition(i);
                        }
                    }
                }

                // The same preselection is done for the tianxia account list.
                tianxiaAdapter=new TianxiaAccountAdapter(tianxiaAccountList);
                listview_tianxia.setAdapter(tianxiaAdapter);

                if (tianxiaAccountList.size()>0){
                    tianxiaAdapter.notifyDataSetChanged();

                    for (int i=0;i<tianxiaAccountList.size();i++){
                        if (tianxiaMchid.equals(tianxiaAccountList.get(i))){
                            tianxiaAdapter.setSelectedPosition(i);
                        }
                    }
                }


                break;
			case REQUEST_SAVE:
				// After a successful save, the toast is shown and the screen closes, so the user
				// goes back to the previous screen.
				UIUtils.showToastSafe("设置成功");
				finish();
				break;
			}
		}

        @Override
        public void onRequestError(Call arg0, int arg1, Exception arg2) {

        }

        @Override
        public void requestPassWordError(int arg0) {
            // A password error opens LoginActivity on top of this screen without finishing it.
            Intent intent = new Intent(PayModeActivity.this,
                    LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int flag) {
            // A failed reply's JSON is passed to ActivityUtils.processingAccountFreeze for both
            // the load and save requests.
            ActivityUtils.processingAccountFreeze(PayModeActivity.this, jsonObj);
        }

	};
    /**
     * 微信商户
     */
    private class WeixinAccountAdapter extends MyBaseAdapter {
        /**
         * -1 means no row is selected. setSelectedPosition stores any index it is given, and
         * getSelectedAccount checks that index against getCount().
         */
        private int selectedPosition = -1;

        public WeixinAccountAdapter(Collection<?> mList) {
            super(mList);
        }

        /**
         * Returns the id at the selected index, or "" when nothing valid is selected. For example,
         * with 3 accounts and selectedPosition 1, it returns the second id.
         */
        public String getSelectedAccount() {
            if (selectedPosition >= 0 && selectedPosition < getCount()) {
                return weixinMchList.get(selectedPosition);
            }
            return "";
        }

        /**
         * notifyDataSetChanged makes the list redraw, so the check image moves to the new row.
         */
        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }

        /**
         * Rows reuse convertView through the ViewHolder kept in the view's tag, so findViewById
         * runs only when a row view is first inflated. The list is read from response.data each
         * time a row is drawn.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final ViewHolder holder;

            weixinMchList=response.data.weixinzhifuMchList;
            if (view == null) {

                holder = new ViewHolder();
                view = View.inflate(PayModeActivity.this, R.layout.adapter_shop_weixin,
                        null);
                holder.nameText = (TextView) view.findViewById(R.id.tv_weixin_name);
                holder.selectIcon=(ImageView)view.findViewById(R.id.iv_weixin_select);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.nameText.setText(weixinMchList.get(position));
            // Only the row at selectedPosition gets the "existing" image. Every other row is set
            // back to "none", which matters because recycled views still carry their old image.
            if (selectedPosition >= 0 && selectedPosition == position) {
                holder.selectIcon.setBackgroundResource(R.mipmap.existing);
            }else {
                holder.selectIcon.setBackgroundResource(R.mipmap.none);
            }

            return view;
        }

        class ViewHolder {
            TextView nameText;
            ImageView selectIcon;
        }
    }

    /**
     * 乐刷
     */
    private class LeshuaAccountAdapter extends MyBaseAdapter {
        /**
         * Same selection rule as the wechat adapter: -1 means nothing is selected and "" is sent
         * on save.
         */
        private int selectedPosition = -1;

        public LeshuaAccountAdapter(Collection<?> mList) {
            super(mList);
        }

        /**
         * Indexes leshuaAccountList, so it matches the adapter's data only while that field holds
         * the list loaded from the server.
         */
        public String getSelectedAccount() {
            if (selectedPosition >= 0 && selectedPosition < getCount()) {
                return leshuaAccountList.get(selectedPosition);
            }
            return "";
        }

        public void setSelectedPosition(int position) {
            this.selectedPosition = position;
            notifyDataSetChanged();
        }

        /**
         * Uses the same row layout and view ids as the wechat adapter, and reads leshuaAccountList
         * from response.data on every draw.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            leshuaAccountList=response.data.leshuaAccountList;
            if (view == null) {

                holder = new ViewHolder();
                view = View.inflate(PayModeActivity.this, R.layout.adapter_shop_weixin,
                        null);
                holder.nameText = (TextView) view.findViewById(R.id.tv_weixin_name);
                holder.selectIcon=(ImageView)view.findViewById(R.id.iv_weixin_select);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.nameText.setText(leshuaAccountList.get(position));
            if (selectedPosition >= 0 && selectedPosition == position) {
                holder.selectIcon.setBackgroundResource(R.mipmap.existing);
            }else {
                holder.selectIcon.setBackgroundResource(R.mipmap.none);
            }

            return view;
        }

        class ViewHolder {
            TextView nameText;
            ImageView selectIcon;
        }
    }
    /**
     * Shows the tianxia account ids with the same single-selection rule as the other two adapters:
     * -1 means none is selected, a tap redraws the list, and getSelectedAccount returns "" when no
     * valid row is chosen.
     */
    private class TianxiaAccountAdapter extends MyBaseAdapter{
        private int selectedPosition=-1;

        public TianxiaAccountAdapter(Collection<?> mList){
            super(mList);
        }

        public String getSelectedAccount(){
            if (selectedPosition >= 0 && selectedPosition < getCount()) {
                return tianxiaAccountList.get(selectedPosition);
            }
            return "";
        }

        public void setSelectedPosition(int position){
            this.selectedPosition=position;
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            final ViewHolder holder;

            tianxiaAccountList=response.data.tianxiaAccountList;
            if (view == null) {

                holder = new ViewHolder();
                view = View.inflate(PayModeActivity.this, R.layout.adapter_shop_weixin,
                        null);
                holder.nameText = (TextView) view.findViewById(R.id.tv_weixin_name);
                holder.selectIcon=(ImageView)view.findViewById(R.id.iv_weixin_select);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.nameText.setText(tianxiaAccountList.get(position));
            if (selectedPosition >= 0 && selectedPosition == position) {
                holder.selectIcon.setBackgroundResource(R.mipmap.existing);
            }else {
                holder.selectIcon.setBackgroundResource(R.mipmap.none);
            }

            return view;
        }

        class ViewHolder {
            TextView nameText;
            ImageView selectIcon;
        }

    }


}
