package com.velnora.lewaimai.shop.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.CountResponse;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.function.about.AboutActivity;
import com.velnora.lewaimai.shop.function.about.MyAccountActivity;
import com.velnora.lewaimai.shop.function.errand.OrderRechargeActivity;
import com.velnora.lewaimai.shop.function.financial.FinancialCenterActivity2;
import com.velnora.lewaimai.shop.function.financial.ShopManagerFeeActivity;
import com.velnora.lewaimai.shop.function.lewaimaishop.AdActivity;
import com.velnora.lewaimai.shop.function.lewaimaishop.OperationActivity;
import com.velnora.lewaimai.shop.function.lewaimaishop.SchoolActivity;
import com.velnora.lewaimai.shop.function.lewaimaishop.ZhipuziActivity;
import com.velnora.lewaimai.shop.function.message.MsgRechargeActivity;
import com.velnora.lewaimai.shop.function.msgcenter.MessageCenterActivity;
import com.velnora.lewaimai.shop.function.set.PrintSettingActivity2;
import com.velnora.lewaimai.shop.function.set.SettingActivity;
import com.velnora.lewaimai.shop.function.tongzhi.OrderSettingActivity;
import com.velnora.lewaimai.shop.function.tongzhi.TongZhiActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.UrlUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.widget.MyircleImageView;

import java.io.File;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Account screen: shows shop profile, balances and role-dependent menu entries; data is re-fetched
 * from the server via refreshData() and rendered in bindShopInfo().
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.iv_shop_logo)
    MyircleImageView iv_shop_logo;
    @BindView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @BindView(R.id.red_dot)
    TextView red_dot;
    @BindView(R.id.ll_msg)
    RelativeLayout ll_msg;
    @BindView(R.id.tv_shop_level)
    TextView tv_shop_level;
    @BindView(R.id.ll_about)
    LinearLayout mLlAbout;
    @BindView(R.id.ll_school)
    LinearLayout mLlSchool;
    @BindView(R.id.ll_operation)
    LinearLayout mLlOperation;
    @BindView(R.id.ll_changepsd)
    LinearLayout mLlChangepsd;
    @BindView(R.id.ll_financial)
    LinearLayout llFinancial;
    @BindView(R.id.ll_employee)
    LinearLayout llEmployee;
    @BindView(R.id.ll_tong_zhi)
    LinearLayout llTongZhi;
    @BindView(R.id.ll_yewu)
    LinearLayout ll_yewu;
    @BindView(R.id.ll_yewu_1)
    LinearLayout ll_yewu_1;
    @BindView(R.id.tv_due_date)
    TextView tv_due_date;
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    @BindView(R.id.fl_fragment_mine_area_account)
    FrameLayout flAreaAccount;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.ll_order_number)
    LinearLayout llOrderNumber;
    @BindView(R.id.tv_message_balance)
    TextView tv_message_balance;
    @BindView(R.id.ll_message_balance)
    LinearLayout llMessageBalance;
    @BindView(R.id.ll_print)
    LinearLayout llPrint;
    @BindView(R.id.ll_auto_sure)
    LinearLayout llAutoSure;
    @BindView(R.id.iv_business_ad)
    ImageView ivBusinessAd;
    @BindView(R.id.ll_ye_wu_yuan)
    LinearLayout llYeWuYuan;
    @BindView(R.id.ll_shop_manager_fee)
    LinearLayout ll_shop_manager_fee;
    @BindView(R.id.ll_lewaimai_shop)
    LinearLayout llLewaimaiShop;
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.tv_fragment_mine_area_account)
    TextView tvAreaAccount;
    @BindView(R.id.tv_fragment_mine_area_account_title)
    TextView tvAreaAccountTitle;
    @BindView(R.id.view_print)
    View viewPrint;

    private boolean isViewCreated = false;
    private String[] dueDateParts;
    private SharedPreferences preferences;
    private String userName, password, isAccountHistory, smallImagePosition, smallAdUrl, roleType, smallImageJumpUrl;
    private UserInfoResponse userInfo;
    private static final int MARK_USER_INFO = 1;
    private static final int MARK_UNREAD_COUNT = 2;
    private View rootView;
    private boolean hasSmallAdImage;
    private Unbinder unbinder;
    private BaseCallBack baseCallBack = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Failures are passed on only to the account-freeze handling; other failure responses
            // leave the view unchanged.
            ActivityUtils.processingAccountFreeze(hostContext, jsonObj);
        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error sends the user back to the login screen.
            startActivity(new Intent(hostContext, LoginActivity.class));
        }

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            // Responses are told apart by the mark passed with each request.
            switch (mark) {
                case MARK_USER_INFO:
                    UserInfoResponse response = gson.fromJson(jsonObj.toString(), UserInfoResponse.class);
                    // The shop info is bound only when the payload has data; otherwise the view
                    // keeps its previous state.
                    if (response.data != null) {
                        userInfo = response;
                        bindShopInfo();
                    }
                    break;
                case MARK_UNREAD_COUNT:
                    CountResponse countResponse = gson.fromJson(jsonObj.toString(), CountResponse.class);
                    // A missing or "0" count hides the badge; INVISIBLE keeps its layout space,
                    // unlike GONE.
                    if (!StringUtils.isEmpty(countResponse.data.count) && !"0".equals(countResponse.data.count)) {
                        red_dot.setVisibility(View.VISIBLE);
                        red_dot.setText(countResponse.data.count);
                    } else {
                        red_dot.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

    };
    /**
     * Handles what 0 posted by loadSmallAdConfig; since the message is posted to this handler's
     * queue, the ad image is loaded after the current UI work finishes.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // 有本位置的广告且图片已下载时才显示
                    if (hasSmallAdImage) {
                        // The flag only says position 4 is configured; the image is shown only
                        // once the downloaded file exists on disk, so a missing file leaves iv_ad
                        // hidden.
                        if (hasSmallAdFile()) {
                            Picasso.with(hostContext).load(new File(FileUtils.getSDPATH(hostContext) + "smallad.JPEG")).into(iv_ad);
                            iv_ad.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    };
    private static final int REQUEST_CODE_CALL_PHONE = 9;
    private Dialog tipsDialog;
    private String callPhoneNumber = "";
    private Dialog callDialog;
    private static final int REQUEST_CODE_CALL_PHONE_ALT = 10;

    /**
     * 加载小广告相关配置
     */
    private void loadSmallAdConfig() {
        smallImagePosition = preferences.getString("small_image_position", "");
        smallAdUrl = preferences.getString("smalladurl", "");
        smallImageJumpUrl = preferences.getString("small_image_jump_url", "");
        if (!TextUtils.isEmpty(smallAdUrl) && !TextUtils.isEmpty(smallImagePosition)) {                //如果有小广告和小广告展示的位置
            String[] result = smallImagePosition.split(",");
            // Reset only inside this branch; if the URL or position is empty, the previous value
            // of the flag is kept.
            hasSmallAdImage = false;
            for (int i = 0; i < result.length; i++) {
                if (result[i].equalsIgnoreCase("4")) {                      //判断位置 4 有没有广告
                    hasSmallAdImage = true;
                    break;
                }
            }

        }
        // Sent even when no ad applies; the handler then checks the flag and does nothing.
        Message message = new Message();
        message.what = 0;
        messageHandler.sendMessage(message);

    }

    @Override
    public void initFragmentData() {
        preferences = BaseApplication.getPreferences();
        userName = preferences.getString("username", "");
        password = preferences.getString("password", "");
        isAccountHistory = preferences.getString("is_account_history", "");
    }

    @Override
    public View createFragmentView() {
        return rootView;
    }

    /**
     * Creates the cache directory when absent, as a side effect of the check; any exception counts
     * as no file.
     */
    public boolean hasSmallAdFile() {
        try {
            File File = new File(FileUtils.getSDPATH(hostContext));

            if (!File.exists()) {
                // mkdir creates only the last path segment, so this fails silently if the parent
                // is missing; the later exists() check then returns false.
                File.mkdir();
            }
            File file = new File(FileUtils.getSDPATH(hostContext) + "smallad.JPEG");

            if (file.exists()) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    @OnClick({R.id.ll_changepsd, R.id.ll_msg, R.id.ll_school, R.id.ll_operation, R.id.ll_financial, R.id.ll_settting,
            R.id.ll_about, R.id.ll_print, R.id.ll_tong_zhi, R.id.ll_order_number, R.id.ll_message_balance, R.id.ll_yewu_1
            , R.id.iv_business_ad, R.id.ll_shop_manager_fee, R.id.iv_ad, R.id.ll_auto_sure, R.id.ll_lewaimai_shop})
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_msg:
                startActivity(new Intent(hostContext, MessageCenterActivity.class));
                break;
            case R.id.ll_school:
                intent = new Intent(hostContext, SchoolActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_operation:
                intent = new Intent(hostContext, OperationActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_changepsd:
                intent = new Intent(hostContext, MyAccountActivity.class);
                // The financial entry's visibility doubles as the role/finance check here: it is
                // visible only after bindShopInfo ran for role 1 or 6 with is_show_finance "1".
                // Type 1 = no bound phone, 2 = bound but unverified, 3 = verified.
                if (llFinancial.getVisibility() == View.VISIBLE && userInfo != null) {
                    intent.putExtra("is_show_phone", "1");
                    if (StringUtils.isEmpty(userInfo.data.bind_phone)) {
                        intent.putExtra("type", "1");
                    } else if ("0".equals(userInfo.data.phone_is_verify)) {
                        intent.putExtra("type", "2");
                    } else{
                        intent.putExtra("type", "3");
                    }
                } else {
                    intent.putExtra("is_show_phone", "0");
                }
                startActivity(intent);
                break;
            case R.id.ll_print:
                intent = new Intent(hostContext, PrintSettingActivity2.class);
                startActivity(intent);
                break;
            case R.id.ll_about:
                intent = new Intent(hostContext, AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_tong_zhi:
                intent = new Intent(hostContext, TongZhiActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_order_number:
                intent = new Intent(hostContext, OrderRechargeActivity.class);
                // userInfo is null until the user-info request succeeds, so tapping this before
                // then throws; ll_root is made visible only in bindShopInfo, which keeps these
                // rows hidden until the data has arrived.
                intent.putExtra("num", userInfo.data.ordernum_balance);
                startActivity(intent);
                break;
            case R.id.ll_message_balance:
                intent = new Intent(hostContext, MsgRechargeActivity.class);
                intent.putExtra("num", userInfo.data.sms_quota);//短信余额
                startActivity(intent);
                break;
            case R.id.ll_auto_sure:
                intent = new Intent(hostContext, OrderSettingActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_business_ad:
                intent = new Intent(hostContext, ZhipuziActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_settting:
                intent = new Intent(hostContext, SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_shop_manager_fee:
                intent = new Intent(hostContext, ShopManagerFeeActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_ad:
                // The stored jump URL is only checked for presence; AdActivity is started without
                // it.
                if (!TextUtils.isEmpty(smallImageJumpUrl)) {
                    startActivity(new Intent(hostContext, AdActivity.class));
                }
                break;
            case R.id.ll_financial:
                // Any value other than the exact string "false", including a missing key, allows
                // entry.
                if (!"false".equals(preferences.getString("is_finance", ""))) {
                    intent = new Intent(hostContext, FinancialCenterActivity2.class);
                    startActivity(intent);
                } else {
                    UIUtils.showToastSafe("您没有查看财务中心模块权限");
                }
                break;
            case R.id.ll_yewu_1:
                String service_phone = preferences.getString("service_phone", "");
                String link_phone = preferences.getString("link_phone", "");
                // The call dialog opens if at least one of the two stored numbers is non-empty.
                if (TextUtils.isEmpty(service_phone) && TextUtils.isEmpty(link_phone)) {
                    UIUtils.showToastSafe("请联系平台绑定业务经理！");
                } else {
                    showCallDialog(service_phone, link_phone);
                }
                break;
            case R.id.ll_lewaimai_shop:
                IWXAPI api = WXAPIFactory.createWXAPI(hostContext, "YOUR_WECHAT_APP_ID");
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = "";  ///拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                api.sendReq(req);
                break;

        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The screen size changes with rotation, so the ad bounds are reset before the
        // orientation-specific image is chosen.
        limitAdImageSize();
        int orientation = newConfig.orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ivBusinessAd.setImageResource(R.mipmap.icon_business_ad_land);
        } else {
            ivBusinessAd.setImageResource(R.mipmap.icon_business_ad);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // preferences must already be set by initFragmentData before this runs, since role_type is
        // read right after binding.
        rootView = View.inflate(hostContext, R.layout.fragment_mine, null);
        unbinder = ButterKnife.bind(this, rootView);
        roleType = preferences.getString("role_type", "");
        // Role "8" hides the business entry; every other role, including an empty one, shows it.
        if ("8".equals(roleType)) {
            llYeWuYuan.setVisibility(View.GONE);        //隐藏业务入口
        } else {
            llYeWuYuan.setVisibility(View.VISIBLE);
        }
        // Set before refreshData so its guard lets the requests run; calls to refreshData before
        // the view exists are ignored.
        isViewCreated = true;
        limitAdImageSize();
        int orientation = hostContext.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ivBusinessAd.setImageResource(R.mipmap.icon_business_ad_land);
        } else {
            ivBusinessAd.setImageResource(R.mipmap.icon_business_ad);
        }
        // The unread count is fetched only when the view is created, while refreshData later
        // refreshes user info and the ad but not the badge.
        requestUnreadNotifyCount();
        refreshData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The tips dialog is shown just before requestPermissions, so it is dismissed on every
        // result, granted or not, whatever the request code.
        dismissTipsDialog();
        if (requestCode == REQUEST_CODE_CALL_PHONE) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // callDialog is always set here, because this permission request is made only from
                // the dialog's own phone-number click handlers.
                callDialog.dismiss();
                // callPhoneNumber holds the number of the entry tapped last, stored before the
                // permission request, so the call goes to that entry.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhoneNumber));
                startActivity(intent);
            } else {
                UIUtils.showToastSafe("请允许使用电话权限");
            }
        }
        // No request in this class uses REQUEST_CODE_CALL_PHONE_ALT; both phone entries request
        // with REQUEST_CODE_CALL_PHONE, so this branch runs only if another caller uses code 10.
        if (requestCode == REQUEST_CODE_CALL_PHONE_ALT) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callDialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhoneNumber));
                startActivity(intent);
            } else {
                UIUtils.showToastSafe("请允许使用电话权限");
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Public so the host can reload; no-op until onCreateView has bound the views, since the
     * callbacks write into them.
     */
    public void refreshData() {
        if (isViewCreated) {
            requestUserInfo();
            loadSmallAdConfig();
        }
    }

    private void requestUnreadNotifyCount() {
        HashMap<String, String> params = NormalRequest.NormalRequest(userName, password, HttpUrl.getnotifynotreadnumberUrl);
        // The first argument 10 is passed unchanged to the shared HTTP helper; the callback runs
        // on the UI thread, so it can touch views directly.
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getnotifynotreadnumberUrl, baseCallBack, MARK_UNREAD_COUNT, hostContext);

    }

    private void requestUserInfo() {
        HashMap<String, String> params = NormalRequest.NormalRequest(userName, password, HttpUrl.getuserinfoUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getuserinfoUrl, baseCallBack, MARK_USER_INFO, hostContext);
    }

    /**
     * Caps the ad image at the current screen size in pixels, so it never draws larger than the
     * display.
     */
    private void limitAdImageSize() {
        int widthPixels = hostContext.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = hostContext.getResources().getDisplayMetrics().heightPixels;
        ivBusinessAd.setMaxWidth(widthPixels);
        ivBusinessAd.setMaxHeight(heightPixels);
    }

    /**
     * Visibility is set in order and later blocks override earlier ones: the roleType checks below
     * can re-show or hide the level and due date set from user_type.
     */
    private void bindShopInfo() {
        if ("employee".equals(userInfo.data.user_type)) {             //是员工
            tv_shop_level.setVisibility(View.GONE);
            tv_due_date.setVisibility(View.GONE);
        } else {                                                         //不是员工
            if (!TextUtils.isEmpty(userInfo.data.level_due_date)) {
                // The due date is expected as "date time"; element 0 is the date part. With no
                // space the whole string is shown.
                dueDateParts = userInfo.data.level_due_date.split(" ");             //截取日期部分
                tv_due_date.setVisibility(View.VISIBLE);
                tv_due_date.setText("到期时间：" + dueDateParts[0]);
            }
            if (!StringUtils.isEmpty(userInfo.data.level_name)) {
                tv_shop_level.setVisibility(View.VISIBLE);
                tv_shop_level.setText(userInfo.data.level_name);
            }
        }

        tv_order_number.setText(userInfo.data.ordernum_balance);//订单余额
        tv_message_balance.setText(userInfo.data.sms_quota);//短信余额

        if (!TextUtils.isEmpty(userInfo.data.image)) {
            Picasso.with(hostContext)
                    .load(UrlUtils.toBrowserCode(userInfo.data.image))
                    .error(R.mipmap.mine_phone)
                    .into(iv_shop_logo);
        } else {                                                              //没有图片显示默认图片
            iv_shop_logo.setImageResource(R.mipmap.mine_phone);
        }
        tv_shop_name.setText(userInfo.data.username);

        // Cached for other screens that read "phone" from preferences.
        preferences.edit().putString("phone", userInfo.data.bind_phone).apply();  //存储绑定手机号
        MyLogUtils.printf(MyLogUtils.INFO, "BindPhone", userInfo.data.bind_phone + "  phone =   = " + preferences.getString("phone", ""));
        if ("1".equals(roleType)) {
            ll_yewu.setVisibility(View.VISIBLE);
        } else {
            ll_yewu.setVisibility(View.GONE);
        }
        // Only roles 1 and 6 may see finance, and only when the server sets is_show_finance to
        // "1"; the manager-fee entry additionally needs role 1.
        if ("1".equals(roleType) || "6".equals(roleType)) {
            if ("1".equals(userInfo.data.is_show_finance)) {
                llFinancial.setVisibility(View.VISIBLE);
                if ("1".equals(roleType)) {
                    ll_shop_manager_fee.setVisibility(View.VISIBLE);
                } else {
                    ll_shop_manager_fee.setVisibility(View.GONE);
                }
            } else {
                llFinancial.setVisibility(View.GONE);                                   //否则隐藏财务中心的菜单
                ll_shop_manager_fee.setVisibility(View.GONE);
            }
        } else {
            // For other roles ll_shop_manager_fee is left with its layout default.
            llFinancial.setVisibility(View.GONE);
        }
        //账号是否带有【员工列表】
        if ("0".equals(roleType)) {
            llEmployee.setVisibility(View.VISIBLE);
            tv_shop_level.setVisibility(View.VISIBLE);
            tv_due_date.setVisibility(View.VISIBLE);
        } else if ("3".equals(roleType)) {
            llEmployee.setVisibility(View.VISIBLE);
            tv_shop_level.setVisibility(View.GONE);
            tv_due_date.setVisibility(View.GONE);
        } else {
            llEmployee.setVisibility(View.GONE);
            tv_shop_level.setVisibility(View.GONE);
            tv_due_date.setVisibility(View.GONE);
        }
        if ("1".equals(roleType) || "9".equals(roleType)) {
            llTongZhi.setVisibility(View.VISIBLE);
            llPrint.setVisibility(View.VISIBLE);
            viewPrint.setVisibility(View.VISIBLE);
            llAutoSure.setVisibility(View.VISIBLE);
        } else {
            llTongZhi.setVisibility(View.GONE);
            llPrint.setVisibility(View.GONE);
            viewPrint.setVisibility(View.GONE);
            llAutoSure.setVisibility(View.GONE);
        }
        // For roles 2 and 6 the area account frame stays hidden, though its title and amount are
        // still filled in; a type other than "1" or "2" leaves the title unchanged.
        if ("2".equals(roleType) || "6".equals(roleType)) {
            llTongZhi.setVisibility(View.VISIBLE);
            flAreaAccount.setVisibility(View.GONE);
            if ("1".equals(userInfo.data.type)) {
                tvAreaAccountTitle.setText("当日可用补贴余额");
            } else if ("2".equals(userInfo.data.type)) {
                tvAreaAccountTitle.setText("活动补贴账户余额");
            }
            tvAreaAccount.setText(userInfo.data.subsidy_amount);
        } else {
            flAreaAccount.setVisibility(View.GONE);
        }
        if ("1".equals(roleType) || "9".equals(roleType)) {
            ivBusinessAd.setVisibility(View.VISIBLE);
        } else {
            ivBusinessAd.setVisibility(View.GONE);
        }
        // The root is shown only after all role-based visibility is applied, so no menu flashes
        // before it is filtered.
        ll_root.setVisibility(View.VISIBLE);

        // commit() writes synchronously, unlike the apply() above, so the value is on disk when
        // this method returns.
        preferences.edit().putString("is_gray_upgrade", userInfo.data.is_gray).commit();

    }

    private void showCallDialog(String service_phone, String link_phone) {
        View view = UIUtils.inflate(R.layout.dialog_call_yewu_phone);
        TextView tv_phone1 = (TextView) view.findViewById(R.id.tv_phone1);
        TextView tv_phone2 = (TextView) view.findViewById(R.id.tv_phone2);
        LinearLayout ll_phone2 = (LinearLayout) view.findViewById(R.id.ll_phone2);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        //都不为空
        if (!TextUtils.isEmpty(service_phone) && !TextUtils.isEmpty(link_phone)) {
            ll_phone2.setVisibility(View.VISIBLE);
        } else {
            ll_phone2.setVisibility(View.GONE);
        }
        tv_phone1.setText(TextUtils.isEmpty(service_phone) ? link_phone : service_phone);
        tv_phone2.setText(link_phone);
        tv_phone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store the number before checking permission; the permission result callback
                // reads it back to place the call after the grant.
                callPhoneNumber = tv_phone1.getText().toString();
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    showCallPermissionTips();
                    // requestPermissions on the fragment (not the activity) routes the result to
                    // this fragment's onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_CALL_PHONE);
                } else {
                    callDialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhoneNumber));
                    startActivity(intent);
                }
            }
        });
        tv_phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhoneNumber = tv_phone2.getText().toString();
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    showCallPermissionTips();
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CODE_CALL_PHONE);
                } else {
                    callDialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhoneNumber));
                    startActivity(intent);
                }
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialog.dismiss();
            }
        });
        // The dialog is assigned after the click listeners are set; they read the callDialog field
        // only when clicked, by which time it has been assigned.
        callDialog = DialogUtils.BottonDialog(hostContext, view);
        callDialog.show();
    }

    private void showCallPermissionTips() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        TextView tv_info = (TextView) view.findViewById(R.id.tv_info);
        TextView tv_des = (TextView) view.findViewById(R.id.tv_des);
        tv_info.setText("请允许" + getString(R.string.app_name) + "使用“电话”权限");
        tv_des.setText("为了方便您联系顾客或商家，我们需要您授权拨打电话权限，具体信息可以在设置-隐私协议中查看。如不授权会影响拨打电话功能，但不影响您正常使用APP。");
        tipsDialog = DialogUtils.topDialog(hostContext, view);
        // Not cancelable, so the tips stay up until the permission result dismisses them.
        tipsDialog.setCancelable(false);
        tipsDialog.setCanceledOnTouchOutside(false);
        tipsDialog.show();
    }

    private void dismissTipsDialog() {
        if (tipsDialog != null && tipsDialog.isShowing()) {
            tipsDialog.dismiss();
        }
    }
}
