/*
 * Manages one shop: it reads the shop passed in the intent plus stored login values, shows shop
 * and ordering open/closed switches with their closing messages, and shows a grid of tiles that
 * open other screens. On start it sends two requests, one for shop details and one for third-party
 * settings, and both answer through the single callback, which picks a branch by the mark integer
 * given with each request. The details reply redraws the switches, closing texts, share data and
 * the tile titled "查看"/"审核"; controls that need detail data do nothing until it has arrived.
 * Toggling a switch or editing a closing message in EditActivity sends an update whose reply shows
 * a toast and sets "shouldRefreshShopList" in shared preferences. The tile lists are mutable and
 * held by the adapter, so every add, remove or rename is followed by notifyDataSetChanged.
 */
package com.velnora.lewaimai.shop.function.shop;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.bean.shop.AddShopResponse;
import com.velnora.lewaimai.shop.bean.shop.Fields;
import com.velnora.lewaimai.shop.bean.shop.GetShopInfoRequest;
import com.velnora.lewaimai.shop.bean.shop.ShopInfoResponse;
import com.velnora.lewaimai.shop.bean.shop.ShopListInfoBean;
import com.velnora.lewaimai.shop.bean.shop.ThirdPlatSetInfoResponse;
import com.velnora.lewaimai.shop.bean.shop.UpdateShopRequest;
import com.velnora.lewaimai.shop.bean.shop.UpdateWeiXinRequest;
import com.velnora.lewaimai.shop.bean.shop.WeiXinField;
import com.velnora.lewaimai.shop.function.adapter.ShopGridViewAdapter;
import com.velnora.lewaimai.shop.function.goods.GoodsClassifyActivity;
import com.velnora.lewaimai.shop.function.goods.GoodsNewListActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.RequestParamsUtil;
import com.velnora.lewaimai.shop.util.ShareUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.widget.CustomToolbar;
import com.velnora.lewaimai.shop.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * initView reads shopInfo, roleType and the other fields set in initData, so initData has to run
 * first.
 */
public class ShopManagerActivity2 extends BaseActivity {
    @BindView(R.id.toolbar)
    CustomToolbar mToolbar;

    @BindView(R.id.iv_shop_manager_shop_statue)
    ImageView ivShopManagerShopStatue;
    @BindView(R.id.rl_shop_manager_shop_message)
    RelativeLayout rlShopManagerShopMessage;
    @BindView(R.id.iv_shop_manager_order_statue)
    ImageView ivShopManagerOrderStatue;
    @BindView(R.id.rl_shop_manager_order_message)
    RelativeLayout rlShopManagerOrderMessage;
    @BindView(R.id.ll_shop_manager_shop_state)
    LinearLayout llShopManagerShopState;
    @BindView(R.id.ll_shop_manager_wechat_order)
    LinearLayout llShopManagerWechatOrder;
    @BindView(R.id.gv_shop_manage)
    GridView gvShopManage;
    @BindView(R.id.tv_shop_manager_shop_cloce_info)
    TextView tvShopManagerShopCloceInfo;
    @BindView(R.id.tv_shop_manager_weixin_cloce_info)
    TextView tvShopManagerWeixinCloceInfo;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;

    /**
     * Shop from the intent extra "data". The details reply and the closing-message edits later
     * change its name, url and closing texts in place.
     */
    private ShopListInfoBean.ShopInfo shopInfo;

    //分享图片路径
    private String shareImage;
    //分享描述
    private String shareDescription;
    //分享链接
    private String shareUrl;
    /**
     * WeChat API handle built in initData. Both share options in the share dialog use it.
     */
    private IWXAPI wxApi;
    /**
     * Built on the first share request, then reused for every later one.
     */
    private Dialog shareDialog;

    /**
     * Request marks: each one is passed with a request and comes back in the callback to choose
     * the reply branch, so these values must stay distinct from each other.
     */
    static final int MARK_SHOP_INFO =1;
    static final int MARK_SHOP_STATUS = 2;
    static final int MARK_ORDER_STATUS = 3;
    static final int MARK_SHOP_CLOSE_INFO = 4;
    static final int MARK_WEIXIN_CLOSE_INFO = 5;

    static final int MARK_THIRD_PLAT_SET = 8;//第三方平台设置
    //营业状态
    static final String STATUS_OPEN = "OPEN";
    static final String STATUS_CLOSED = "CLOSED";
    /**
     * Activity request codes for EditActivity: 0 edits the ordering closing message and 1 edits
     * the shop closing message. They are a separate number space from the request marks, so
     * MARK_ALTERNATE sharing the value 1 with MARK_SHOP_INFO causes no clash.
     */
    static final int MARK_DEFAULT = 0;
    static final int MARK_ALTERNATE = 1;
    Gson gson;
    /**
     * String form of shopInfo.shop_id. It is sent in every request and passed to every screen
     * opened from here.
     */
    String shopId;

    /**
     * The login values are read once in initData, default to "" when absent, and go out with every
     * request.
     */
    SharedPreferences preferences;
    String username;
    String password;
    String roleType;
    /**
     * Stays null until the shop-details reply arrives. Until then the switch taps and the first
     * two tiles are silently ignored.
     */
    ShopInfoResponse shopInfoResponse;

    //默认是开启状态
    private boolean shopOpen = true;
    private boolean orderOpen = true;
    /**
     * Created on first use in loadThirdPartySetting and dismissed in onRequestComplete.
     */
    private LoadingDialog loadingDialog;

    /**
     * Parallel to titles by index: tile i shows iconIds[i] with titles[i]. Any change must keep
     * both arrays the same length and in the same order.
     */
    Integer[] iconIds =
            new Integer[]{R.mipmap.icon_base_set, R.mipmap.icon_high_set, R.mipmap.icon_goods_manage,
                    R.mipmap.icon_goods_classify, R.mipmap.icon_shop_share,
                    R.mipmap.icon_shop_code, R.mipmap.icon_chakan, R.mipmap.logo_meituan_big_new};

    String[] titles = new String[]{"基本设置", "外卖设置", "商品管理", "商品分类管理", "店铺分享", "店铺二维码", "查看", "美团商品导入"};

    /**
     * Copied into ArrayLists because Arrays.asList returns a fixed-size list. initView removes
     * from these lists and the third-party reply appends to them.
     */
    ArrayList<Integer> iconList = new ArrayList<>(Arrays.asList(iconIds));
    ArrayList<String> titleList = new ArrayList<>(Arrays.asList(titles));

    /**
     * Holds the same iconList and titleList objects, so edits to those lists show after
     * notifyDataSetChanged.
     */
    ShopGridViewAdapter gridAdapter;
    /**
     * Requires the launching intent to carry a ShopListInfoBean.ShopInfo under "data". shopId and
     * the initial share fields come from it.
     */
    @Override
    public void initData() {
        preferences = BaseApplication.getSharedPrefs();
        username = preferences.getString("username", "");
        password = preferences.getString("password", "");
        roleType = preferences.getString("role_type", "");

        shopInfo = (ShopListInfoBean.ShopInfo) getIntent().getSerializableExtra("data");
        shopId = String.valueOf(shopInfo.shop_id);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // These share values are only seeds; the shop-details reply replaces all three.
        shareImage = shopInfo.shop_img;
        shareDescription = shopInfo.shop_describe;
        shareUrl = shopInfo.share_webpageUrl;
        gson = new Gson();
    }

    /**
     * Binds the views, builds the tile grid, applies the role rule, draws the switches from the
     * intent data, then starts the two loading requests.
     */
    @Override
    public void initView() {
        setContentView(View.inflate(this, R.layout.activity_shop_manage_2, null));
        ButterKnife.bind(this);
        mToolbar.setTitleText("店铺管理");
        mToolbar.setCustomToolbarListener(new CustomToolbar.CustomToolbarListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onMenuClick() {

            }
        });

        gridAdapter = new ShopGridViewAdapter(ShopManagerActivity2.this, iconList, titleList);
        gvShopManage.setAdapter(gridAdapter);
        // Only the position is forwarded; openFunction maps it through the current title, so tiles
        // may shift without breaking the mapping.
        gvShopManage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                openFunction(position);

            }
        });

        // Role types "1" and "9" lose the shop-state row and the first tile, "基本设置". Both lists
        // drop index 0 together to stay aligned, leaving 7 tiles that start with "外卖设置".
        if ("1".equals(roleType) || "9".equals(roleType)) {
            llShopManagerShopState.setVisibility(View.GONE);

            iconList.remove(0);
            titleList.remove(0);
        }

        // Any status other than "OPEN", null included, counts as closed and shows the
        // closing-message row.
        if (STATUS_OPEN.equals(shopInfo.shop_status)) {
            shopOpen = true;
            ivShopManagerShopStatue.setBackgroundResource(R.mipmap.icon_status_open);
            rlShopManagerShopMessage.setVisibility(View.GONE);
        } else {
            shopOpen = false;
            ivShopManagerShopStatue.setBackgroundResource(R.mipmap.icon_status_close);
            rlShopManagerShopMessage.setVisibility(View.VISIBLE);
        }
        tvShopManagerShopCloceInfo.setText(shopInfo.close_info);

        // The ordering switch uses the same rule against order_status.
        if (STATUS_OPEN.equals(shopInfo.order_status)) {
            orderOpen = true;
            ivShopManagerOrderStatue.setBackgroundResource(R.mipmap.icon_status_open);
            rlShopManagerOrderMessage.setVisibility(View.GONE);
        } else {
            orderOpen = false;
            ivShopManagerOrderStatue.setBackgroundResource(R.mipmap.icon_status_close);
            rlShopManagerOrderMessage.setVisibility(View.VISIBLE);
        }
        tvShopManagerWeixinCloceInfo.setText(shopInfo.weixin_closeinfo);

        //请求接口获取店铺信息
        loadShopInfo();

        loadThirdPartySetting(); //加载第三方设置


    }
    /**
     * Shows the loading dialog, creating it only once, and asks for third-party settings with mark
     * 8. The reply may append a tile and pads the grid to an even count.
     */
    public void loadThirdPartySetting() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.transparentDialog2, "正在加载中…");
        }
        loadingDialog.show();
        String loadThirdPartyUrl = HttpUrl.GetThirdDSet;
        HashMap<String, String> params = GetShopInfoRequest.GetAddServiceRequest(username, password, loadThirdPartyUrl, shopId);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, loadThirdPartyUrl, callback, MARK_THIRD_PLAT_SET, this);
    }

    //获取店铺的详情判断店铺审核状态
    private void loadShopInfo() {
        // The endpoint goes into the map under "url" and is also passed separately to the request
        // call. RequestParamsUtil.GetRequestMap turns the raw map into the map that is sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        params.put("shop_id", String.valueOf(shopInfo.shop_id));
        params.put("url", HttpUrl.getshopUrl);
        HashMap<String, String> hashMap = RequestParamsUtil.GetRequestMap(params);
        // The reply is handled in the MARK_SHOP_INFO branch of the callback.
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.getshopUrl, callback, MARK_SHOP_INFO, this);
    }

    /**
     * Handles the EditActivity result. It returns early when no data intent came back, and does
     * nothing unless the result is RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (RESULT_OK == resultCode) {
            if (requestCode == MARK_DEFAULT) {//微信修改
                String extra = data.getStringExtra("data");
                // The text goes into the TextView before the update because updateWeixinStatus
                // reads the message from the view, not from shopInfo. The copy in shopInfo is what
                // the toggle reply later restores.
                tvShopManagerWeixinCloceInfo.setText(extra);
                shopInfo.weixin_closeinfo = extra;
                updateWeixinStatus(MARK_WEIXIN_CLOSE_INFO);
            } else if (requestCode == MARK_ALTERNATE) {//店铺修改
                String extra = data.getStringExtra("data");
                // Same order for the shop message: set the view first, because updateShopStatus
                // builds its request from the view's text.
                tvShopManagerShopCloceInfo.setText(extra);
                shopInfo.close_info = extra;
                updateShopStatus(MARK_SHOP_CLOSE_INFO);
            }
        }
    }


    /**
     * Dispatches on the tile's current title, not its index. The empty padding tiles and any
     * unknown title match no case and do nothing.
     */
    private void openFunction(int position) {
        switch (titleList.get(position)){
            case "基本设置":
                if ("1".equals(roleType) || "9".equals(roleType)) {
                    UIUtils.showToastSafe("无修改权限");
                } else {
                    // Ignored until shop details have loaded, because the target screens need data
                    // from shopInfoResponse.
                    if (shopInfoResponse == null || shopInfoResponse.data == null ) {

                    } else {
                        // Role types "2", "6" and "8" open AddShopActivity in edit mode (isAddShop
                        // false). Every other role opens BaseSetActivity with the audit flag.
                        if("2".equals(roleType) || "6".equals(roleType) || "8".equals(roleType)){
                            Intent intent = new Intent(ShopManagerActivity2.this, AddShopActivity.class);
                            intent.putExtra("isAddShop",false);
                            intent.putExtra("shopId",shopId);
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(ShopManagerActivity2.this, BaseSetActivity.class);
                            intent.putExtra("shopId", shopId);
                            intent.putExtra("audit", shopInfoResponse.data.shop_audit);
                            startActivity(intent);
                        }
                    }
                }
                break;
            case "外卖设置":
                // Also waits for shop details, since delivery_mode comes from that reply.
                if (shopInfoResponse == null || shopInfoResponse.data == null) {

                } else {
                    Intent intent = new Intent(ShopManagerActivity2.this, HighSetActivity.class);
                    intent.putExtra("shopid", shopId);
                    intent.putExtra("role_type", roleType);
                    intent.putExtra("delivery_mode", shopInfoResponse.data.delivery_mode);
                    startActivity(intent);
                }
                break;
            // Both titles open the same screen; the title currently shown is passed along with the
            // shop id.
            case "查看":
            case "审核":
                Intent intent = new Intent(this, ChaKanActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("title", titleList.get(position));
                startActivity(intent);
                break;
            // The extra key spelling differs between targets ("shopid" here, "shopId" for others)
            // and must match what each target reads.
            case "商品管理":
                Intent i = new Intent(this, GoodsNewListActivity.class);
                i.putExtra("shopid", shopId);
                startActivity(i);
                break;
            case "商品分类管理":
                Intent intent2 = new Intent(this, GoodsClassifyActivity.class);
                intent2.putExtra("shopid", shopId);
                startActivity(intent2);
                break;
            case "美团商品导入":
                Intent intent3 = new Intent(this, PingtaiBindActivity.class);
                intent3.putExtra("shopid", shopId);
                startActivity(intent3);
                break;
            // This tile exists only when the third-party settings reply listed parameters.
            case "第三方配送发单设置":
                Intent intent4 = new Intent(this, ThirdDeliverySetActivity.class);
                intent4.putExtra("shopid", shopId);
                startActivity(intent4);
                break;
            case "店铺分享":
                showShareDialog();
                break;
            case "店铺二维码":
                // shop_url and shop_name are the values the details reply wrote into shopInfo, or
                // the intent values if that reply has not come.
                Intent intent1 = new Intent(this, ShopCodeActivity.class);
                intent1.putExtra("shopUrl", shopInfo.shop_url);
                intent1.putExtra("shopId",  shopId);
                intent1.putExtra("shopName",  shopInfo.shop_name);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Another screen sets "isShouldRefeshShopInfo" after saving. The flag is cleared before
     * reloading, so each set causes a single reload. It is a different key from
     * "shouldRefreshShopList", which this screen sets.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //保存修改后自动刷新信息
        if (preferences.getBoolean("isShouldRefeshShopInfo", false)) {
            preferences.edit().putBoolean("isShouldRefeshShopInfo", false).apply();
            loadShopInfo();
        }

    }
    /**
     * The click handlers read the share fields at click time, so a dialog built earlier still
     * shares the values from the latest details reply.
     */
    private void showShareDialog() {

        if (shareDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
            view.findViewById(R.id.ll_share_friend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The two share options differ only in the last argument passed to WXShareUrl.
                    new ShareUtils().WXShareUrl(wxApi, shareUrl, shareImage, shopInfo.shop_name, shareDescription, 0);
                    shareDialog.dismiss();
                }
            });

            view.findViewById(R.id.ll_share_online).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new ShareUtils().WXShareUrl(wxApi, shareUrl, shareImage, shopInfo.shop_name, shareDescription, 1);
                    shareDialog.dismiss();
                }
            });

            ((TextView) view.findViewById(R.id.tv_tips)).setText("商家配送范围有限，建议分享附近朋友");

            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });

            shareDialog = DialogUtils.BottonDialog(this, view);
        }
        shareDialog.show();

    }

    /**
     * Handles taps on the two switches and on the two closing-message rows.
     */
    @OnClick({R.id.iv_shop_manager_shop_statue, R.id.rl_shop_manager_shop_message, R.id.iv_shop_manager_order_statue, R.id.rl_shop_manager_order_message})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_shop_manager_shop_statue:
                // Switch taps are ignored until shop details have loaded, because reopening checks
                // shop_audit from that reply.
                if (shopInfoResponse == null || shopInfoResponse.data == null ) {

                } else {
                    if ("1".equals(roleType) || "9".equals(roleType)) {
                        UIUtils.showToastSafe("无修改权限");
                    } else {
                        // Closing is always allowed, while reopening requires shop_audit "1". The
                        // flag and icon change before the request because updateShopStatus reads
                        // shopOpen to build the new status.
                        if (shopOpen) {
                            shopOpen = false;
                            ivShopManagerShopStatue.setBackgroundResource(R.mipmap.icon_status_close);
                            rlShopManagerShopMessage.setVisibility(View.VISIBLE);
                            updateShopStatus(MARK_SHOP_STATUS);
                        } else {
                            if ("1".equals(shopInfoResponse.data.shop_audit)) {//1表示店铺审核标识
                                shopOpen = true;
                                ivShopManagerShopStatue.setBackgroundResource(R.mipmap.icon_status_open);
                                rlShopManagerShopMessage.setVisibility(View.GONE);
                                updateShopStatus(MARK_SHOP_STATUS);
                            } else {
                                UIUtils.showToastSafe("请联系管理员尽快审核通过，通过后方可正常营业！");
                            }

                        }
                    }
                }
                break;
            case R.id.rl_shop_manager_shop_message:
                // EditActivity takes its starting text from this static field, so it must be set
                // before the activity starts; the result comes back under MARK_ALTERNATE.
                EditActivity.initialText = tvShopManagerShopCloceInfo.getText().toString();
                startActivityForResult(new Intent(this, EditActivity.class), MARK_ALTERNATE);
                break;
            // Unlike the shop switch, the ordering switch has no role check, but reopening it
            // follows the same audit rule.
            case R.id.iv_shop_manager_order_statue:
                if (shopInfoResponse == null || shopInfoResponse.data == null ) {

                } else {
                    if (orderOpen) {
                        orderOpen = false;
                        ivShopManagerOrderStatue.setBackgroundResource(R.mipmap.icon_status_close);
                        rlShopManagerOrderMessage.setVisibility(View.VISIBLE);
                        updateWeixinStatus(MARK_ORDER_STATUS);
                    } else {
                        if ("1".equals(shopInfoResponse.data.shop_audit)) {
                            orderOpen = true;
                            ivShopManagerOrderStatue.setBackgroundResource(R.mipmap.icon_status_open);
                            rlShopManagerOrderMessage.setVisibility(View.GONE);
                            updateWeixinStatus(MARK_ORDER_STATUS);
                        } else {
                            UIUtils.showToastSafe("请联系管理员尽快审核通过，通过后方可正常营业！");
                        }
                    }
                    gridAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.rl_shop_manager_order_message:
                // Same flow for the ordering message, returning under MARK_DEFAULT.
                EditActivity.initialText = tvShopManagerWeixinCloceInfo.getText().toString();
                startActivityForResult(new Intent(this, EditActivity.class), MARK_DEFAULT);
                break;
        }
    }

    /**
     * Sends the current orderOpen state together with the trimmed message from the view. Mark 3
     * (toggle) or mark 5 (message edit) only decides which toast the reply shows, because both
     * status and message are sent every time.
     */
    private void updateWeixinStatus(int mark) {
        WeiXinField weiXinField = new WeiXinField();
        weiXinField.shop_id = shopId;
        if (orderOpen) {
            weiXinField.order_status = STATUS_OPEN;
        } else {
            weiXinField.order_status = STATUS_CLOSED;
        }

        weiXinField.weixin_closeinfo = tvShopManagerWeixinCloceInfo.getText().toString().trim();
        HashMap<String, String> params = UpdateWeiXinRequest.UpdateWeiXinRequest(username, password, HttpUrl.updatewechatUrl, weiXinField);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.updatewechatUrl, callback, mark, this);
    }

    /**
     * Shop counterpart of updateWeixinStatus, built from shopOpen and the shop message view, with
     * mark 2 for a toggle and 4 for a message edit.
     */
    private void updateShopStatus(int mark) {
        Fields fields = new Fields();
        fields.shop_id = shopId;
        if (shopOpen) {
            fields.shop_status = STATUS_OPEN;
        } else {
            fields.shop_status = STATUS_CLOSED;
        }
        fields.close_info = tvShopManagerShopCloceInfo.getText().toString().trim();
        HashMap<String, String> params = UpdateShopRequest.UpdateShopRequest(username, password, HttpUrl.updateshopUrl, fields);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.updateshopUrl, callback, mark, this);
    }

    /**
     * One callback instance serves every request on this screen, and the mark argument selects the
     * branch.
     */
    BaseCallBack callback = new BaseCallBack() {
        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // The failure JSON is only handed to ActivityUtils.processingAccountFreeze; no state
            // or switch is changed here.
            ActivityUtils.processingAccountFreeze(ShopManagerActivity2.this, jsonObj);
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            AddShopResponse addShopResponse;

            switch (mark) {
                case MARK_SHOP_STATUS://店铺的营业状态
                    // Success means the reply's data.shop_id is non-empty; otherwise the reply's
                    // errmsg is shown. After a close, the view is reset to shopInfo.close_info,
                    // the last message confirmed through onActivityResult or the one from the
                    // intent.
                    addShopResponse = gson.fromJson(jsonObj.toString(), AddShopResponse.class);
                    if (!StringUtils.isEmpty(addShopResponse.data.shop_id)) {
                        if (shopOpen) {
                            UIUtils.showToastSafe("店铺已开启！");
                        } else {
                            UIUtils.showToastSafe("店铺已关闭！");
                            tvShopManagerShopCloceInfo.setText(shopInfo.close_info);
                        }
                        // Set only on success, so the shop list screen reloads after a real
                        // change.
                        preferences.edit().putBoolean("shouldRefreshShopList", true).apply();
                    } else {
                        UIUtils.showToastSafe(addShopResponse.errmsg);
                    }
                    break;
                case MARK_ORDER_STATUS://微信店铺的营业状态
                    // Same check as the shop branch, restoring weixin_closeinfo after closing
                    // ordering.
                    addShopResponse = gson.fromJson(jsonObj.toString(), AddShopResponse.class);
                    if (!StringUtils.isEmpty(addShopResponse.data.shop_id)) {
                        if (orderOpen) {
                            UIUtils.showToastSafe("下单功能已开启！");
                        } else {
                            UIUtils.showToastSafe("下单功能已关闭！");
                            tvShopManagerWeixinCloceInfo.setText(shopInfo.weixin_closeinfo);
                        }
                        preferences.edit().putBoolean("shouldRefreshShopList", true).apply();
                    } else {
                        UIUtils.showToastSafe(addShopResponse.errmsg);
                    }
                    break;
                // Message-only updates show a confirmation toast but do not set the list refresh
                // flag.
                case MARK_SHOP_CLOSE_INFO://店铺关闭通知
                    addShopResponse = gson.fromJson(jsonObj.toString(), AddShopResponse.class);
                    if (!StringUtils.isEmpty(addShopResponse.data.shop_id)) {
                        UIUtils.showToastSafe("店铺关闭提醒修改成功！");
                    } else {
                        UIUtils.showToastSafe(addShopResponse.errmsg);
                    }
                    break;
                case MARK_WEIXIN_CLOSE_INFO://下单关闭提示修改
                    addShopResponse = gson.fromJson(jsonObj.toString(), AddShopResponse.class);
                    if (!StringUtils.isEmpty(addShopResponse.data.shop_id)) {
                        UIUtils.showToastSafe("下单关闭提醒修改成功！");
                    } else {
                        UIUtils.showToastSafe(addShopResponse.errmsg);
                    }
                    break;
                case MARK_SHOP_INFO://商户状态信息
                    // shopInfoResponse is assigned before the shop_audit check, so the waiting
                    // controls become active even when the rest of this branch is skipped because
                    // shop_audit is empty.
                    shopInfoResponse = gson.fromJson(jsonObj.toString(), ShopInfoResponse.class);
                    if(!StringUtils.isEmpty(shopInfoResponse.data.shop_audit)){
                        //该项的标题可能已被改为"审核"
                        int auditIndex = titleList.indexOf("查看");
                        if (auditIndex < 0) {
                            auditIndex = titleList.indexOf("审核");
                        }
                        if ("0".equals(roleType) || "3".equals(roleType)) {
                            if ("0".equals(shopInfoResponse.data.shop_audit)) {
                                titleList.set(auditIndex,"审核");
                            }else{
                                titleList.set(auditIndex,"查看");
                            }
                        }else{
                            titleList.set(auditIndex,"查看");
                        }

                        gridAdapter.notifyDataSetChanged();

                        //for share
                        shareImage = shopInfoResponse.data.shopimage;
                        shareUrl = shopInfoResponse.data.share_webpageUrl;
                        shareDescription = shopInfoResponse.data.shopdes;

                        // Kept in shopInfo because the QR tile and the share title read from it.
                        shopInfo.shop_name = shopInfoResponse.data.shop_name;
                        shopInfo.shop_url = shopInfoResponse.data.shop_url;

                        // Redraws both switches just as initView does, but from the server values,
                        // which replace the intent's.
                        if (STATUS_OPEN.equals(shopInfoResponse.data.shop_status)) {
                            shopOpen = true;
                            ivShopManagerShopStatue.setBackgroundResource(R.mipmap.icon_status_open);
                            rlShopManagerShopMessage.setVisibility(View.GONE);
                        } else {
                            shopOpen = false;
                            ivShopManagerShopStatue.setBackgroundResource(R.mipmap.icon_status_close);
                            rlShopManagerShopMessage.setVisibility(View.VISIBLE);
                        }
                        tvShopManagerShopCloceInfo.setText(shopInfoResponse.data.close_info);

                        if (STATUS_OPEN.equals(shopInfoResponse.data.order_status)) {
                            orderOpen = true;
                            ivShopManagerOrderStatue.setBackgroundResource(R.mipmap.icon_status_open);
                            rlShopManagerOrderMessage.setVisibility(View.GONE);
                        } else {
                            orderOpen = false;
                            ivShopManagerOrderStatue.setBackgroundResource(R.mipmap.icon_status_close);
                            rlShopManagerOrderMessage.setVisibility(View.VISIBLE);
                        }
                        tvShopManagerWeixinCloceInfo.setText(shopInfoResponse.data.weixin_closeinfo);

                        preferences.edit().putBoolean("shouldRefreshShopList", true).apply();
                    }
                    break;
                // Adds the third-party delivery tile when the reply has a non-empty third_params
                // list, then pads the grid to an even count.
                case MARK_THIRD_PLAT_SET:

                    try {
                        ThirdPlatSetInfoResponse timePlatSetInfoResponse = new Gson().fromJson(jsonObj.toString(), ThirdPlatSetInfoResponse.class);
                        ArrayList<ThirdPlatSetInfoResponse.ThirdPalt> third_params = timePlatSetInfoResponse.data.third_params;

                        if (third_params != null && third_params.size() > 0) {
                            titleList.add("第三方配送发单设置");
                            iconList.add(R.mipmap.icon_fadan);
                        }

                        //加了新功能后，把中间位置空缺的用空字符串补齐
                        if (titleList.size() % 2 != 0) {
                            titleList.add("");
                        }

                        gridAdapter.notifyDataSetChanged();

                    } catch (Exception e) {
                        //加了新功能后，把中间位置空缺的用空字符串补齐
                        if (titleList.size() % 2 != 0) {
                            titleList.add("");
                        }
                        gridAdapter.notifyDataSetChanged();
                    }

                    break;
            }
        }

        // Opens LoginActivity on a password error; this screen is not finished.
        @Override
        public void requestPassWordError(int mark) {
            Intent intent = new Intent(ShopManagerActivity2.this, LoginActivity.class);
            startActivity(intent);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        // The null and isShowing guard matters because requests that never showed the dialog, such
        // as the updates and the details load, also end here.
        @Override
        public void onRequestComplete() {
            super.onRequestComplete();
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    };
}
