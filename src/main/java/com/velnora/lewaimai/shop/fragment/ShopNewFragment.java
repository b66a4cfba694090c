/*
 * Shows a shop's management dashboard: the order on/off switch, the notice shown while ordering is
 * closed, today's income and order totals, an unread-notification badge, and a grid of entries
 * that open other screens. initFragmentData reads the login and the first shop id from shared
 * preferences. createFragmentView inflates and binds the layout once and reuses it afterwards.
 * onViewCreated then sends the shop-info and unread-count requests, and every reply returns
 * through the one shared callback, which picks its branch by the request mark. Toggling order
 * status or editing the closing notice posts through updateWeiXinStatus, whose reply reaches the
 * same callback.
 */
package com.velnora.lewaimai.shop.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.CountResponse;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.shop.AddShopResponse;
import com.velnora.lewaimai.shop.bean.shop.ShopInfoResponse;
import com.velnora.lewaimai.shop.bean.shop.UpdateWeiXinRequest;
import com.velnora.lewaimai.shop.bean.shop.WeiXinField;
import com.velnora.lewaimai.shop.function.comment.ShopCommentActivity;
import com.velnora.lewaimai.shop.function.financial.DuiZhangActivity;
import com.velnora.lewaimai.shop.function.goods.GoodsNewListActivity;
import com.velnora.lewaimai.shop.function.market.MarketingActivity;
import com.velnora.lewaimai.shop.function.message.ShopMessageActivity;
import com.velnora.lewaimai.shop.function.msgcenter.MessageCenterActivity;
import com.velnora.lewaimai.shop.function.shop.BuyCameraActivity;
import com.velnora.lewaimai.shop.function.shop.ChaKanActivity;
import com.velnora.lewaimai.shop.function.shop.EditActivity;
import com.velnora.lewaimai.shop.function.shop.HighSetActivity;
import com.velnora.lewaimai.shop.function.shop.ShopBuildPrintActivity;
import com.velnora.lewaimai.shop.function.shop.ShopCodeActivity;
import com.velnora.lewaimai.shop.function.shop.ShopRankActivity;
import com.velnora.lewaimai.shop.function.shop.ShopStockUpActivity;
import com.velnora.lewaimai.shop.function.shop.ThirdDeliverySetActivity;
import com.velnora.lewaimai.shop.function.statistics.FadanStaticActivity;
import com.velnora.lewaimai.shop.function.statistics.takeoutStatic.TakeOutStaActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.RequestParamsUtil;
import com.velnora.lewaimai.shop.util.ShareUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

public class ShopNewFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Values sent as order_status and compared with the server's order_status. Any value other
     * than OPEN, including null, is treated as closed.
     */
    static final String STATUS_OPEN = "OPEN";
    static final String STATUS_CLOSED = "CLOSED";
    /**
     * Marks are passed with each request and handed back to the callback to select how the reply
     * is parsed. They only need to be distinct from one another.
     */
    static final int MARK_NONE = 0;
    static final int MARK_INFO = 1;
    private static final int MARK_COUNT = 2;
    static final int MARK_STATUS = 4;
    static final int MARK_UPDATE_NAME = 15;
    /**
     * Kept across view recreation so that createFragmentView can return the same inflated tree
     * instead of inflating it again.
     */
    private View rootView;
    @BindView(R.id.iv_shop_manager_order_statue)
    ImageView ivShopManagerOrderStatue;
    @BindView(R.id.tv_shop_manager_weixin_cloce_info)
    TextView tvShopManagerWeixinCloceInfo;
    @BindView(R.id.rl_shop_manager_order_message)
    RelativeLayout rlShopManagerOrderMessage;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.ll_shop_manager_wechat_order)
    LinearLayout llShopManagerWechatOrder;
    @BindView(R.id.red_dot)
    TextView red_dot;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.ll_rank)
    LinearLayout ll_rank;
    @BindView(R.id.ll_rank1)
    LinearLayout ll_rank1;
    @BindView(R.id.ll_waimai_sta)
    LinearLayout ll_waimai_sta;
    @BindView(R.id.ll_waimai_fadan)
    LinearLayout ll_waimai_fadan;
    @BindView(R.id.ll_waimai_fadan1)
    LinearLayout ll_waimai_fadan1;
    @BindView(R.id.ll_fin_sta)
    LinearLayout ll_fin_sta;
    @BindView(R.id.ll_goods_man)
    LinearLayout ll_goods_man;
    @BindView(R.id.ll_else)
    LinearLayout ll_else;
    @BindView(R.id.ll_else1)
    LinearLayout ll_else1;
    @BindView(R.id.ll_waimai_fadan_info)
    LinearLayout ll_waimai_fadan_info;
    @BindView(R.id.ll_shop_qr)
    LinearLayout ll_shop_qr;
    @BindView(R.id.ll_waimai_fadan_sta)
    LinearLayout ll_waimai_fadan_sta;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_shop_share)
    LinearLayout ll_shop_share;
    @BindView(R.id.ll_build_print)
    LinearLayout ll_build_print;
    @BindView(R.id.ll_see_shop)
    LinearLayout ll_see_shop;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_shop_stock)
    LinearLayout ll_shop_stock;
    @BindView(R.id.ll_shop_message)
    LinearLayout ll_shop_message;
    @BindView(R.id.ll_shop_comment)
    LinearLayout ll_shop_comment;
    @BindView(R.id.ll_activity)
    LinearLayout ll_activity;
    /**
     * Created in initFragmentData and passed to ShareUtils by both share buttons in the share
     * dialog.
     */
    private IWXAPI wxApi;
    @BindView(R.id.ll_waimai_set)
    LinearLayout ll_waimai_set;

    /**
     * 店铺ID
     */
    private String shopId;

    /**
     * 用户名
     */
    private String username;
    /**
     * 密码
     */
    private String password;
    /**
     * Stays null until the first MARK_INFO reply is parsed. The order toggle checks for null;
     * other readers wrap the access in try blocks.
     */
    private ShopInfoResponse shopInfo;
    private SharedPreferences prefs;
    /**
     * Mirrors the toggle icon. onClick flips it before the request is sent, so updateWeiXinStatus
     * sends the new state and the MARK_STATUS reply chooses its toast from it.
     */
    private boolean isOrderOpen = true;
    private Unbinder unbinder;
    /**
     * Built lazily on the first share tap and then reused for every later tap.
     */
    private Dialog shareDialog;
    private String shareUrl;
    private String shopImage;
    private String shopDesc;
    private String shopName;
    private String shopUrl;
    private PopupWindow statusPopup;
    /**
     * Set in onViewCreated and checked by loadShopInfoIfReady, so the shop request never runs
     * before the bound views exist.
     */
    private boolean viewCreated = false;
    /**
     * One callback serves every request in this fragment. The mark each request passed tells
     * requestSuccess which response type to parse.
     */
    private BaseCallBack callback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            //处理账号被冻结的情况
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }

        @Override
        public void onRequestError(Call requestCall, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user to the login screen.
            startActivity(new Intent(hostContext, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                // Share fields and order state are applied only when shop_audit is non-empty.
                // Today's totals, the rank flag and the layout update run regardless of that
                // check.
                case MARK_INFO:
                    shopInfo = gson.fromJson(jsonObj.toString(), ShopInfoResponse.class);
                    try {
                        if (!StringUtils.isEmpty(shopInfo.data.shop_audit)) {
                            shopImage = shopInfo.data.shopimage;
                            shareUrl = shopInfo.data.share_webpageUrl;
                            shopDesc = shopInfo.data.shopdes;
                            shopName = shopInfo.data.shop_name;//分享标题
                            shopUrl = shopInfo.data.shop_url;

                            // Example: an order_status of "OPEN" shows the open icon and hides the
                            // closing-notice row, while "CLOSED" shows the close icon and reveals
                            // the row holding weixin_closeinfo.
                            if (STATUS_OPEN.equals(shopInfo.data.order_status)) {
                                isOrderOpen = true;
                                ivShopManagerOrderStatue.setBackgroundResource(R.mipmap.icon_status_open);
                                rlShopManagerOrderMessage.setVisibility(View.GONE);
                            } else {
                                isOrderOpen = false;
                                ivShopManagerOrderStatue.setBackgroundResource(R.mipmap.icon_status_close);
                                rlShopManagerOrderMessage.setVisibility(View.VISIBLE);
                            }
                            tvShopManagerWeixinCloceInfo.setText(shopInfo.data.weixin_closeinfo);
                        }
                        // today_static may be absent, in which case the income and order counters
                        // keep their previous text.
                        if (shopInfo.data.today_static != null) {
                            tv_income.setText(shopInfo.data.today_static.waimai_money_total);
                            tv_order.setText(shopInfo.data.today_static.waimai_order_total);
                        }
                        // Stores the rank switch for other screens, with "1" used when the server
                        // sends an empty value.
                        prefs.edit().putString("open_shoprank", TextUtils.isEmpty(shopInfo.data.open_shoprank) ? "1" : shopInfo.data.open_shoprank).apply();
                        // Runs last so that shopInfo is fully assigned. An exception at any
                        // earlier step skips this call and leaves the layout unchanged.
                        updateLayoutVisibility();
                    } catch (Exception e) {

                    }

                    break;
                case MARK_COUNT:
                    CountResponse response = gson.fromJson(jsonObj.toString(), CountResponse.class);
                    try {
                        // Example: a count of "3" shows the badge with 3, while "0" or an empty
                        // count hides it. INVISIBLE keeps the badge's space, so the layout does
                        // not shift.
                        if (!StringUtils.isEmpty(response.data.count) && !"0".equals(response.data.count)) {
                            red_dot.setVisibility(View.VISIBLE);
                            red_dot.setText(response.data.count);
                        } else {
                            red_dot.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {

                    }
                    break;
                // Success is judged by a non-empty shop_id. The toast text comes from isOrderOpen,
                // which onClick already flipped, and the shouldRefreshShopList flag is stored so
                // another screen can reload.
                case MARK_STATUS:
                    AddShopResponse response1 = gson.fromJson(jsonObj.toString(), AddShopResponse.class);
                    try {
                        if (!StringUtils.isEmpty(response1.data.shop_id)) {
                            if (isOrderOpen) {
                                UIUtils.showToastSafe("下单功能已开启！");
                            } else {
                                UIUtils.showToastSafe("下单功能已关闭！");
                                tvShopManagerWeixinCloceInfo.setText(shopInfo.data.weixin_closeinfo);
                            }
                            prefs.edit().putBoolean("shouldRefreshShopList", true).apply();
                        } else {
                            UIUtils.showToastSafe(response1.errmsg);
                        }
                    } catch (Exception e) {

                    }
                    break;
                // Reply to saving the closing notice from onActivityResult. Unlike the other
                // branches, it is not wrapped in a try block.
                case MARK_UPDATE_NAME:
                    AddShopResponse response2 = gson.fromJson(jsonObj.toString(), AddShopResponse.class);
                    if (!StringUtils.isEmpty(response2.data.shop_id)) {
                        UIUtils.showToastSafe("下单关闭提醒修改成功！");
                    } else {
                        UIUtils.showToastSafe(response2.errmsg);
                    }

                    break;
                default:
                    break;

            }
        }
    };

    /**
     * Chooses which entry rows to show from four flags: delivery mode, third-party delivery
     * params, delivery type and the rank switch. Example: with delivery_type "1", delivery_mode
     * "2", non-empty third_params and open_shoprank "1", the print entry, fadan_sta, fadan_info,
     * fadan1 and rank1 are shown, while fadan, rank and else1 are gone.
     */
    private void updateLayoutVisibility() {
        // Reset at the start because only the branch where both build and prefsWaimai are false
        // sets it to INVISIBLE.
        ll_else.setVisibility(View.GONE);
        // The server's delivery_mode takes precedence. When it is empty, the stored preference is
        // used, defaulting to "1", and the flag is true only for "2".
        boolean prefsWaimai = (TextUtils.isEmpty(shopInfo.data.delivery_mode)) ? prefs.getString("delivery_mode", "1").equals("2") : shopInfo.data.delivery_mode.equals("2");
        ShopInfoResponse.ThirdPlatInfo thirdPlatInfo = shopInfo.data.third_delivery_info;
        // True only when third-party delivery info exists with at least one param.
        boolean ships = thirdPlatInfo != null && thirdPlatInfo.third_params != null && thirdPlatInfo.third_params.size() > 0;
        boolean build = !TextUtils.isEmpty(shopInfo.data.delivery_type) && shopInfo.data.delivery_type.equals("1");
        boolean openRank = !TextUtils.isEmpty(shopInfo.data.open_shoprank) && shopInfo.data.open_shoprank.equals("1");
        // Not every branch sets every row. A row that a branch does not touch keeps the state it
        // had from the layout or from an earlier call.
        if (build) {
            ll_build_print.setVisibility(View.VISIBLE);
            if (prefsWaimai) {
                ll_waimai_fadan_sta.setVisibility(View.VISIBLE);
                if (ships) {
                    ll_waimai_fadan.setVisibility(View.GONE);
                    ll_rank.setVisibility(View.GONE);
                    ll_waimai_fadan_info.setVisibility(View.VISIBLE);
                    ll_waimai_fadan1.setVisibility(View.VISIBLE);
                    if (openRank) {
                        ll_rank1.setVisibility(View.VISIBLE);
                        ll_else1.setVisibility(View.GONE);

                    } else {
                        ll_rank1.setVisibility(View.GONE);
                        ll_else1.setVisibility(View.VISIBLE);
                    }
                } else {
                    ll_waimai_fadan.setVisibility(View.GONE);
                    ll_rank.setVisibility(View.GONE);
                    if (openRank) {
                        ll_rank1.setVisibility(View.VISIBLE);
                        ll_waimai_fadan_info.setVisibility(View.VISIBLE);
                        ll_waimai_fadan1.setVisibility(View.GONE);
                        ll_else1.setVisibility(View.VISIBLE);
                    } else {
                        // With no third-party params and ranking off, only fadan_info is hidden
                        // here. fadan1, rank1 and else1 keep their earlier state.
                        ll_waimai_fadan_info.setVisibility(View.GONE);
                    }
                }
            } else {
                if (ships) {
                    ll_waimai_fadan_sta.setVisibility(View.GONE);
                    ll_waimai_fadan.setVisibility(View.VISIBLE);
                    ll_rank.setVisibility(View.GONE);
                    if (openRank) {
                        ll_waimai_fadan_info.setVisibility(View.VISIBLE);
                        ll_waimai_fadan1.setVisibility(View.GONE);
                        ll_rank1.setVisibility(View.VISIBLE);
                        ll_else1.setVisibility(View.VISIBLE);
                    } else {
                        ll_waimai_fadan_info.setVisibility(View.GONE);
                    }
                } else {
                    ll_waimai_fadan.setVisibility(View.GONE);
                    ll_waimai_fadan_info.setVisibility(View.GONE);
                    if (openRank) {
                        ll_rank.setVisibility(View.VISIBLE);
                        ll_waimai_fadan_sta.setVisibility(View.GONE);
                    } else {
                        // INVISIBLE rather than GONE, so the row keeps its slot in the grid.
                        ll_waimai_fadan_sta.setVisibility(View.INVISIBLE);
                        ll_rank.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            ll_build_print.setVisibility(View.GONE);
            if (prefsWaimai) {
                ll_waimai_fadan_sta.setVisibility(View.VISIBLE);
                if (ships) {
                    ll_waimai_fadan.setVisibility(View.VISIBLE);
                    if (openRank) {
                        ll_rank.setVisibility(View.GONE);
                        ll_waimai_fadan_info.setVisibility(View.VISIBLE);
                        ll_waimai_fadan1.setVisibility(View.GONE);
                        ll_rank1.setVisibility(View.VISIBLE);
                        ll_else1.setVisibility(View.VISIBLE);
                    } else {
                        ll_rank.setVisibility(View.GONE);
                        ll_waimai_fadan_info.setVisibility(View.GONE);
                    }
                } else {
                    if (openRank) {
                        ll_waimai_fadan.setVisibility(View.GONE);
                        ll_waimai_fadan_info.setVisibility(View.GONE);
                        ll_rank.setVisibility(View.VISIBLE);
                    } else {
                        ll_rank.setVisibility(View.GONE);
                        ll_waimai_fadan.setVisibility(View.INVISIBLE);
                        ll_waimai_fadan_info.setVisibility(View.GONE);
                    }
                }
            } else {
                ll_waimai_fadan_sta.setVisibility(View.GONE);
                if (ships) {
                    ll_waimai_fadan.setVisibility(View.VISIBLE);
                    ll_waimai_fadan_info.setVisibility(View.GONE);
                    // ll_else holds an empty slot here. If ranking is on, it is hidden again and
                    // the rank entry takes its place.
                    ll_else.setVisibility(View.INVISIBLE);
                    ll_rank.setVisibility(View.GONE);
                    if (openRank) {
                        ll_rank.setVisibility(View.VISIBLE);
                        ll_else.setVisibility(View.GONE);
                    }
                } else {
                    // The same placeholder pattern as the previous branch, except the fadan entry
                    // also only holds space and becomes GONE when the rank entry appears.
                    ll_waimai_fadan.setVisibility(View.INVISIBLE);
                    ll_waimai_fadan_info.setVisibility(View.GONE);
                    ll_else.setVisibility(View.INVISIBLE);
                    ll_rank.setVisibility(View.GONE);
                    if (openRank) {
                        ll_rank.setVisibility(View.VISIBLE);
                        ll_waimai_fadan.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    @Override
    public void initFragmentData() {
        // Reads the stored login used by every request this fragment sends.
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        shopName = prefs.getString("shop_name", "");
        wxApi = WXAPIFactory.createWXAPI(hostContext, "YOUR_WX_APP_ID");
        Gson gson = new Gson();
        // shop_ids is stored as a JSON array of strings, and only its first element becomes the
        // shop this dashboard works on.
        ArrayList<String> list = gson.fromJson(prefs.getString("shop_ids", ""), new TypeToken<ArrayList<String>>() {
        }.getType());
        if (list.size() > 0) {
            shopId = list.get(0);
        }
    }

    @Override
    public View createFragmentView() {
        // On the first call the layout is inflated, bound and given its initial state. Later calls
        // detach the cached root from its old parent, because Android refuses to add a view that
        // already has a parent, and bind it again, since onDestroyView unbinds.
        if (rootView == null) {
            rootView = View.inflate(hostContext, R.layout.fragment_shop_new, null);
            unbinder = ButterKnife.bind(this, rootView);
            initShopViews();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            unbinder = ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Print statement written to standard output on every activity result.
        System.out.println("测试哈哈哈`~");
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored, even when it is RESULT_OK.
        if (data == null) {
            return;
        }
        if (Activity.RESULT_OK == resultCode) {
            // Request code 0 comes from the closing-notice row. The edited text arrives in the
            // "data" extra, is shown and stored in shopInfo, and is then posted, because
            // updateWeiXinStatus reads the text back from this TextView.
            if (requestCode == 0) {
                try {
                    String result = data.getStringExtra("data");
                    tvShopManagerWeixinCloceInfo.setText(result);
                    shopInfo.data.weixin_closeinfo = result;
                    updateWeiXinStatus(MARK_UPDATE_NAME);
                } catch (Exception e) {

                }

            }

        }
    }

    @Override
    @OnClick({R.id.iv_shop_manager_order_statue, R.id.ll_goods_man, R.id.ll_mclz,R.id.ll_msg, R.id.ll_fin_sta, R.id.tv_status, R.id.ll_waimai_fadan, R.id.rl_shop_manager_order_message,
            R.id.ll_waimai_fadan1, R.id.ll_waimai_sta, R.id.ll_rank, R.id.ll_rank1, R.id.ll_waimai_fadan_sta, R.id.ll_shop_qr,
            R.id.ll_shop_share, R.id.ll_build_print, R.id.ll_see_shop, R.id.ll_shop_stock, R.id.ll_shop_message, R.id.ll_shop_comment
            , R.id.ll_activity, R.id.ll_waimai_set})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Closing is always allowed, but reopening requires shop_audit to be "1". Both paths
            // update the icon and the notice row before posting, so the UI changes immediately,
            // ahead of the server reply.
            case R.id.iv_shop_manager_order_statue:
                if (shopInfo != null && shopInfo.data != null) {
                    if (isOrderOpen) {
                        isOrderOpen = false;
                        ivShopManagerOrderStatue.setBackgroundResource(R.mipmap.icon_status_close);
                        rlShopManagerOrderMessage.setVisibility(View.VISIBLE);
                        updateWeiXinStatus(MARK_STATUS);

                    } else {
                        if ("1".equals(shopInfo.data.shop_audit)) {
                            isOrderOpen = true;
                            ivShopManagerOrderStatue.setBackgroundResource(R.mipmap.icon_status_open);
                            rlShopManagerOrderMessage.setVisibility(View.GONE);
                            updateWeiXinStatus(MARK_STATUS);
                        } else {
                            UIUtils.showToastSafe("请联系管理员尽快审核通过，通过后方可正常营业！");
                        }
                    }
                }
                break;
            case R.id.rl_shop_manager_order_message:
                // The current notice is handed to EditActivity through a static field rather than
                // an intent extra, and the result returns to onActivityResult with request code 0.
                EditActivity.initialText = tvShopManagerWeixinCloceInfo.getText().toString();
                startActivityForResult(new Intent(hostContext, EditActivity.class), 0);
                break;
            case R.id.ll_activity:
                startActivity(new Intent(hostContext, MarketingActivity.class));
                break;
            case R.id.ll_msg: // 消息中心
                startActivity(new Intent(hostContext, MessageCenterActivity.class));
                break;
            case R.id.ll_waimai_fadan_sta://外卖发单统计
                startActivity(new Intent(getContext(), FadanStaticActivity.class));
                break;
            case R.id.ll_goods_man:
                intent = new Intent(hostContext, GoodsNewListActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                break;
            case R.id.ll_mclz:
                intent = new Intent(hostContext, BuyCameraActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                break;
            case R.id.tv_status:
                showStatusPopup();
                break;
            case R.id.ll_waimai_fadan:
            case R.id.ll_waimai_fadan1:
                intent = new Intent(hostContext, ThirdDeliverySetActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                break;
            case R.id.ll_rank:
            case R.id.ll_rank1:
                startActivity(new Intent(hostContext, ShopRankActivity.class));
                break;
            case R.id.ll_waimai_set:
                // delivery_mode is read from shopInfo, so this try block absorbs the case where
                // shopInfo has not loaded yet, and the tap then does nothing.
                try {
                    intent = new Intent(hostContext, HighSetActivity.class);
                    intent.putExtra("shopid", shopId);
                    intent.putExtra("role_type", "1");
                    intent.putExtra("delivery_mode", shopInfo.data.delivery_mode);
                    startActivity(intent);
                } catch (Exception e) {
                }

                break;
            case R.id.ll_waimai_sta://外卖统计
                // Access is blocked only when the stored flag equals "false", ignoring case. A
                // missing key yields "", which allows entry.
                if (!prefs.getString("is_statistics", "").equalsIgnoreCase("false")) {
                    startActivity(new Intent(getContext(), TakeOutStaActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看外卖统计的权限");
                }
                break;
            case R.id.ll_fin_sta://财务对账
                startActivity(new Intent(hostContext, DuiZhangActivity.class));
                break;
            case R.id.ll_shop_qr:
                intent = new Intent(hostContext, ShopCodeActivity.class);
                intent.putExtra("shopUrl", shopUrl);
                intent.putExtra("shopName", shopName);
                intent.putExtra("shopId", shopId);
                startActivity(intent);
                break;
            case R.id.ll_shop_share:
                showShareDialog();
                break;
            case R.id.ll_build_print:
                intent = new Intent(hostContext, ShopBuildPrintActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                break;
            case R.id.ll_see_shop:
                intent = new Intent(hostContext, ChaKanActivity.class);
                intent.putExtra("shopId", shopId);
                intent.putExtra("title", "查看");
                startActivity(intent);
                break;
            case R.id.ll_shop_stock:
                intent = new Intent(hostContext, ShopStockUpActivity.class);
                intent.putExtra("shopid", shopId);
                startActivity(intent);
                break;
            case R.id.ll_shop_message:
                // This check is case-sensitive, unlike the statistics check, so only the exact
                // string "false" blocks access.
                if (!"false".equals(prefs.getString("is_customer", ""))) {
                    startActivity(new Intent(hostContext, ShopMessageActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看客户留言的权限");
                }
                break;
            case R.id.ll_shop_comment:
                if (!"false".equals(prefs.getString("is_customer", ""))) {
                    startActivity(new Intent(hostContext, ShopCommentActivity.class));
                } else {
                    UIUtils.showToastSafe("您没有查看客户评论的权限");
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in createFragmentView, which binds again whenever the view is
        // recreated.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The flag is set before loading so that loadShopInfoIfReady passes its check.
        viewCreated = true;
        loadShopInfoIfReady();
        // The unread count is requested each time the view is created, unconditionally.
        loadUnreadCount();
    }

    /**
     * Inflates and builds a new popup on every tap and replaces the previous reference.
     */
    private void showStatusPopup() {
        View inflate = LayoutInflater.from(hostContext).inflate(R.layout.item_pop_status, null);
        statusPopup = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        statusPopup.setTouchable(true);
        statusPopup.setOutsideTouchable(true);
        statusPopup.setFocusable(true);
        statusPopup.setBackgroundDrawable(ContextCompat.getDrawable(hostContext, R.drawable.shape_popwindow_background));
        // Anchored under the status label and shifted 11dp to the left, converted to pixels for
        // the device density.
        statusPopup.showAsDropDown(tv_status, -UIUtils.dip2px(11), 0);
    }

    /**
     * Both share buttons pass the fields stored by the last MARK_INFO reply, so sharing before
     * that reply sends null values. The final argument is 0 from ll_share_friend and 1 from
     * ll_share_online.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            View inflate = LayoutInflater.from(hostContext).inflate(R.layout.dialog_share, null);
            TextView tv_tips = inflate.findViewById(R.id.tv_tips);
            tv_tips.setText("商家配送范围有限，建议分享附近朋友");
            inflate.findViewById(R.id.ll_share_friend).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils shareUtils = new ShareUtils();
                    shareUtils.WXShareUrl(wxApi, shareUrl, shopImage, shopName, shopDesc, 0);
                    // The shareDialog field is safe to read here because it is assigned below,
                    // before the dialog can be shown and clicked.
                    shareDialog.dismiss();
                }
            });
            inflate.findViewById(R.id.ll_share_online).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils shareUtils = new ShareUtils();
                    shareUtils.WXShareUrl(wxApi, shareUrl, shopImage, shopName, shopDesc, 1);
                    shareDialog.dismiss();
                }
            });
            inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
            shareDialog = DialogUtils.BottonDialog(hostContext, inflate);

        }
        shareDialog.show();
    }

    /**
     * Builds the update from current state: the shop id, OPEN or CLOSED taken from isOrderOpen,
     * and the trimmed notice text read from the TextView. The mark decides how the reply is
     * interpreted, as MARK_STATUS or MARK_UPDATE_NAME.
     */
    private void updateWeiXinStatus(int mark) {
        WeiXinField homeAdvertisementField = new WeiXinField();
        homeAdvertisementField.shop_id = shopId;
        if (isOrderOpen) {
            homeAdvertisementField.order_status = STATUS_OPEN;
        } else {
            homeAdvertisementField.order_status = STATUS_CLOSED;
        }
        homeAdvertisementField.weixin_closeinfo = tvShopManagerWeixinCloceInfo.getText().toString().trim();
        HashMap<String, String> hashMap = UpdateWeiXinRequest.UpdateWeiXinRequest(username, password, HttpUrl.updatewechatUrl, homeAdvertisementField);
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.updatewechatUrl, callback, mark, this);
    }

    /**
     * Sends the login, the shop id and the endpoint through RequestParamsUtil, and the MARK_INFO
     * reply fills shopInfo and drives updateLayoutVisibility.
     */
    private void loadShopInfo() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("username", username);
        params.put("password", password);
        params.put("shop_id", String.valueOf(shopId));
        params.put("url", HttpUrl.getshopUrl);
        HashMap<String, String> hashMap = RequestParamsUtil.GetRequestMap(params);
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.getshopUrl, callback, MARK_INFO, this);
    }

    private void loadUnreadCount() {
        // Uses the login alone, with no shop id, and the MARK_COUNT reply sets the red badge.
        HashMap<String, String> hashMap = NormalRequest.NormalRequest(username, password, HttpUrl.getnotifynotreadnumberUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, hashMap, HttpUrl.getnotifynotreadnumberUrl, callback, MARK_COUNT, hostContext);
    }


    /**
     * Sets the stored shop name and a first guess at fadan_sta visibility from the saved delivery
     * mode. Both hold until updateLayoutVisibility applies the server's values.
     */
    private void initShopViews() {
        tv_shop_name.setText(shopName);
        if (prefs.getString("delivery_mode", "1").equals("2")) {
            ll_waimai_fadan_sta.setVisibility(View.VISIBLE);
        } else {
            ll_waimai_fadan_sta.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 视图创建后才加载店铺信息
     */
    public void loadShopInfoIfReady() {
        // Public, so it can be called from outside the fragment. It does nothing until
        // onViewCreated has set viewCreated.
        if (viewCreated) {
            loadShopInfo();
        }
    }
}
