/*
 * Runs the merchant home screen. A bottom RadioGroup chooses among up to six role-dependent
 * fragments, which are kept in one fixed-index list and swapped inside a single FrameLayout with
 * hide/show transactions. initData reads the stored role, credentials and flags, and initView
 * depends on them, so initData must run first. initView sizes and hides tabs to match the fragment
 * slots, selects the first tab, checks permissions and sends the version and ad requests, whose
 * replies all go through one mark-switched callback that caches results in shared preferences.
 * Each onResume re-binds push identities, migrates print settings, regenerates print QR images,
 * re-evaluates the new-order sound risks and starts printing or location services. A version reply
 * can lead to an in-app APK download and install that ends the app's own process.
 */
package com.velnora.lewaimai.shop;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.amap.api.maps.MapsInitializer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.GetAdResponse;
import com.velnora.lewaimai.shop.bean.GrayBean;
import com.velnora.lewaimai.shop.bean.IPListInfo;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.VersoinUpDateInfo;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.fragment.COrderManagerFragment;
import com.velnora.lewaimai.shop.fragment.DiaoduFragment;
import com.velnora.lewaimai.shop.fragment.MineFragment;
import com.velnora.lewaimai.shop.fragment.MoreFragment;
import com.velnora.lewaimai.shop.fragment.MoreFragment2;
import com.velnora.lewaimai.shop.fragment.MoreFragment3;
import com.velnora.lewaimai.shop.fragment.NewOrderFragment;
import com.velnora.lewaimai.shop.fragment.OrderAdvanceFragment;
import com.velnora.lewaimai.shop.fragment.OrderTabFragment;
import com.velnora.lewaimai.shop.fragment.ShopFragment;
import com.velnora.lewaimai.shop.fragment.ShopNewFragment;
import com.velnora.lewaimai.shop.fragment.StatisticsFragment;
import com.velnora.lewaimai.shop.fragment.TongchengFragment;
import com.velnora.lewaimai.shop.function.errand.ErrandFragment;
import com.velnora.lewaimai.shop.function.tongzhi.CallsSilentActivity;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.service.CashieringIPService;
import com.velnora.lewaimai.shop.service.KeepLiveService2;
import com.velnora.lewaimai.shop.service.KitchenService;
import com.velnora.lewaimai.shop.service.LocationPushService;
import com.velnora.lewaimai.shop.service.OrderMusicService;
import com.velnora.lewaimai.shop.service.UsbPhoneService;
import com.velnora.lewaimai.shop.utils.ActivityUtils;
import com.velnora.lewaimai.shop.util.DialogUtils;
import com.velnora.lewaimai.shop.util.MD5;
import com.velnora.lewaimai.shop.util.MyLogUtils;
import com.velnora.lewaimai.shop.util.QRCodeUtil;
import com.velnora.lewaimai.shop.util.SpeechUtil;
import com.velnora.lewaimai.shop.util.StringUtils;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;

import com.velnora.lewaimai.shop.util.picutils.FileUtils;
import com.velnora.lewaimai.shop.util.picutils.QRFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 主页
 */
@RequiresApi(api = Build.VERSION_CODES.KITKAT)
public class HomeActivity extends BaseActivity {
    /**
     * Radio button ids are copied into static constants so switchTab can use them as case labels
     * next to ORDER_TAB_ID.
     */
    private static final int rbOrderId = R.id.rb_order;

    private static final int rbShopId = R.id.rb_shop;

    private static final int rbMineId = R.id.rb_mine;

    private static final int rbMoreId = R.id.rb_more;

    /**
     * Pseudo tab id with no radio button behind it. selectOrderListTab passes it to switchTab to
     * reach slot 5 of the fragment list.
     */
    private static final int ORDER_TAB_ID = 1006;

    private static final int rbStaId = R.id.rb_sta;

    /**
     * Each request passes its mark to OkhttpUtils, and the mark comes back unchanged to
     * requestCallback. The callback switches on the mark to pick the response class and the
     * preferences to update.
     */
    private static final int USER_INFO_MARK = 1000;  //请求的标识

    private static final int AD_MARK = 3;

    private static final int VERSION_MARK = 6;

    private static final int GRAY_MARK = 10001;
    /**
     * Request code for the storage-only permission requests made by the update dialog and by
     * installUpdate before an APK is written or installed.
     */
    private static final int STORAGE_REQUEST_CODE = 0x000009;
    private static final int PERMISSION_REQUEST_CODE = 1001;
    private  View rootView;
    /**
     * Pixel size of the top icon on each visible tab. initData converts it from 26 by 28 dp, and
     * initView applies it as drawable bounds.
     */
    private int iconWidth;

    private int iconHeight;
    private SharedPreferences prefs;
    /**
     * Profile parsed from a USER_INFO_MARK response. It is public and stays null until such a
     * response arrives.
     */
    public UserInfoResponse userInfo;

    private String username;
    private String password;
    /**
     * Stored role code, read once in initData with an empty-string default. It decides which
     * fragment fills each slot and which tabs initView hides, so the two must stay in step. An
     * empty or unknown value takes every else branch: OrderTabFragment, ShopFragment,
     * MoreFragment2, StatisticsFragment, MineFragment and OrderAdvanceFragment.
     */
    String roleType;
    private android.app.ProgressDialog progressDialog;

    //弹出提示窗
    private Dialog riskWarningDialog;
    @BindView(R.id.tv_activity_home_calls_silent_title)
    TextView tvActivityHomeCallsSilentTitle;
    @BindView(R.id.tv_activity_home_calls_silent_content)
    TextView tvActivityHomeCallsSilentContent;
    @BindView(R.id.tv_activity_home_goto_setting)
    TextView tvActivityHomeGotoSetting;
    @BindView(R.id.rl_activity_home_calls_silent)
    RelativeLayout rlActivityHomeCallsSilent;
    @BindView(R.id.iv_activity_home_yi_chang)
    ImageView ivActivityHomeYiChang;
    @BindView(R.id.tv_activity_home_risk_warning_title)
    TextView tvActivityHomeRiskWarningTitle;
    @BindView(R.id.iv_activity_home_gengduo)
    ImageView ivActivityHomeGengduo;
    @BindView(R.id.ll_activity_home_risk_warning)
    LinearLayout llActivityHomeRiskWarning;
    @BindView(R.id.v_activity_home_risk_warning)
    View viewRiskWarning;
    private File apkFile;
    private Dialog permissionTipDialog;
    private Dialog permissionGuideDialog;

    @BindView(R.id.tv_open)
    TextView tv_open;
    @BindView(R.id.ll_per)
    LinearLayout ll_per;

    /**
     * 底部导航栏
     */
    @BindView(R.id.rg_button)
    RadioGroup rg_button;
    @BindView(R.id.rb_order)
    RadioButton rb_order;
    @BindView(R.id.rb_shop)
    RadioButton rb_shop;
    @BindView(R.id.rb_more)
    RadioButton rb_more;
    @BindView(R.id.rb_sta)
    RadioButton rbSta;
    @BindView(R.id.rb_mine)
    RadioButton rb_mine;
    @BindView(R.id.fl_content)
    FrameLayout fl_content;
    @BindView(R.id.ll_shop_warning)
    LinearLayout ll_shop_warning;


    @BindView(R.id.container)
    LinearLayout container;

    /**
     * Fragment last made visible by showFragment, or preset by selectCurrentFragment. onKeyDown
     * and HomeKeyReceiver compare it with slot 5 to decide what Back and Home do.
     */
    private BaseFragment currentFragment;
    private HomeKeyReceiver homeKeyReceiver;
    /**
     * Always holds six slots in a fixed order: 0 order page, 1 shop page, 2 more/manage page, 3
     * StatisticsFragment, 4 MineFragment, 5 OrderAdvanceFragment. A role without a page keeps a
     * null in its slot so the indexes used by switchTab, onKeyDown and the receiver stay valid.
     */
    private List<BaseFragment> fragments;
    private FragmentManager fragmentManager;
    /**
     * Results of the last refreshRiskStatus. riskFlags packs the three booleans as bits
     * (notification off 1, volume zero 2, power restriction 4), and riskItemCount counts the set
     * bits. For example, silent plus power gives flags 6 and count 2.
     */
    private boolean noticeDisabled = false;
    private boolean ringerSilent = false;
    private boolean powerSaveOn = false;
    private int riskFlags = 0;
    private int riskItemCount = 0;
    /**
     * True when the installed version is below the server's minimum version. The VERSION_MARK
     * reply recomputes it before the update dialog can show, and the dialog's later button reads
     * it to decide whether to exit the app.
     */
    public boolean updateRequired = true;
    /**
     * Tracks whether the risk strip is expanded to show the settings row. onClick toggles it, and
     * refreshRiskStatus resets it to collapsed whenever risks remain.
     */
    private boolean riskExpanded = false;

    /**
     * Built during construction on the main thread, so it runs there. installUpdate can be called
     * from the download's worker thread, so it sends message 5 here instead of building the dialog
     * itself. Any other message code is consumed and ignored.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 5) {
                showInstallPermissionDialog();
            }
            return true;
        }

    });

    /**
     * One callback serves every request in this activity, and the mark picks the parsing branch.
     * Network errors and JSON errors are dropped silently, so a failed version or ad request just
     * leaves the cached preferences as they were.
     */
    private BaseCallBack requestCallback = new BaseCallBack() {
        Gson gson = new Gson();

        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            switch (mark) {
                case USER_INFO_MARK:
                    // A user_type of employee writes usertype true. Any other type writes false,
                    // and userLevel is written only when the level is non-null.
                    userInfo = gson.fromJson(jsonObj.toString(), UserInfoResponse.class);
                    //获取到用户基本数据，写入缓存
                    if (userInfo.data.user_type.equals("employee")) {
                        prefs.edit().putBoolean("usertype", true).apply();
                    } else {
                        prefs.edit().putBoolean("usertype", false).apply();
                    }
                    if (userInfo.data.level != null) {
                        prefs.edit().putString("userLevel", userInfo.data.level).apply();
                    }
                    // commit writes the gray flag synchronously before the callback returns,
                    // unlike the apply calls above.
                    prefs.edit().putString("is_gray_upgrade", userInfo.data.is_gray).commit();

                    break;
                case AD_MARK:
                    GetAdResponse response = gson.fromJson(jsonObj.toString(), GetAdResponse.class);
                    // The big image downloads only when its URL is non-empty and differs, ignoring
                    // case, from the saved bigadurl. downloadBigAd saves that URL only after the
                    // image is stored, so a failed download is tried again on the next response.
                    // Without storage permission the download is skipped this time.
                    if (!TextUtils.isEmpty(response.data.big_image) && !response.data.big_image.equalsIgnoreCase(prefs.getString("bigadurl", ""))) {
                        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            downloadBigAd(response.data.big_image);
                        }


                    }
                    if (!TextUtils.isEmpty(response.data.small_image) && !response.data.small_image.equalsIgnoreCase(prefs.getString("smalladurl", ""))) {
                        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            downloadSmallAd(response.data.small_image);
                        }

                    }
                    // The jump URL and both positions are stored on every response, even when no
                    // image is downloaded.
                    prefs.edit().putString("small_image_jump_url", response.data.small_image_jump_url).apply();
                    prefs.edit().putString("small_image_position", response.data.small_image_position).apply();
                    prefs.edit().putString("big_image_position", response.data.big_image_position).apply();
                    break;
                case VERSION_MARK:
                    // The comparisons below treat data.version as the minimum allowed version and
                    // data.newest_version as the latest one.
                    VersoinUpDateInfo.VersionInfo data = gson.fromJson(jsonObj.toString(), VersoinUpDateInfo.class).data;
                    String currentVersion = getVersionName();
                    // For example, installed 3.2.1 against minimum 3.3.0 compares 321 < 330, so
                    // updateRequired becomes true, and declining the dialog then exits the app.
                    updateRequired = isVersionLower(currentVersion, data.version);
                    SharedPreferences.Editor editor = prefs.edit();
                    // If the installed version is not below newest_version, checkupdata is stored
                    // as true and no dialog appears. Otherwise the dialog opens, and checkupdata
                    // false, the download URL and the tips are cached in one editor apply.
                    if (!isVersionLower(currentVersion, data.newest_version)) {
                        editor.putBoolean("checkupdata", true);
                        editor.apply();
                    } else {
                        showUpdateDialog(data);
                        editor.putBoolean("checkupdata", false);
                        editor.putString("updataurl", data.url);
                        editor.putString("updatainfo", data.tips);
                        editor.apply();
                    }
                    break;
                case GRAY_MARK:
                    // The gray flag from the dedicated query overwrites the value written from the
                    // user profile under the same key.
                    GrayBean bean = new Gson().fromJson(jsonObj.toString(), GrayBean.class);
                    prefs.edit().putString("is_gray_upgrade", bean.data.gray_upgrade).commit();
                    break;
            }

        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {

        }

        @Override
        public void requestPassWordError(int mark) {
            // A password error opens LoginActivity on top, and this activity is not finished here.
            startActivity(new Intent(HomeActivity.this, LoginActivity.class));
        }

        @Override
        public void requestFailed(JSONObject json, int mark) {
            // Other server-side failures pass the raw JSON to
            // ActivityUtils.processingAccountFreeze.
            ActivityUtils.processingAccountFreeze(HomeActivity.this, json);
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {

        }
    };

    @Override
    public void initData() {
        fragments = new ArrayList<>();
        iconWidth = UIUtils.dip2px(26);
        iconHeight = UIUtils.dip2px(28);
        prefs = BaseApplication.getSharedPrefs();
        prefs.edit().putBoolean("isShouldRebindAliYun", true).apply();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        roleType = prefs.getString("role_type", "");
        /*
        *监听home键广播
         */
        homeKeyReceiver = new HomeKeyReceiver();
        // The filter covers the system close-dialogs broadcast, whose reason extra reports the
        // Home key, and a package-scoped finishHome action that closes this activity. onDestroy
        // unregisters the receiver.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.addAction(getPackageName() + "/finishHome");
        registerReceiver(homeKeyReceiver, filter);

        /*
        *启动保活进程的服务
         */
        if (prefs.getBoolean("is_tuisong", false)) {
            // From Android O a service started from here must go through startForegroundService.
            // Older versions use plain startService.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(new Intent(HomeActivity.this, KeepLiveService2.class));
            } else {
                startService(new Intent(HomeActivity.this, KeepLiveService2.class));
            }
        }
        //新订单页
        if (fragments.size() == 0) {
            // Slot 0: role 8 gets no order page. Roles 0, 2, 3 and 6 pick the page from
            // order_index_type, default 1. Any other stored value, such as 2, falls back to
            // OrderTabFragment, as do all remaining roles.
            if ("8".equals(roleType)) {
                fragments.add(null);
            } else if (roleType.equals("0") || roleType.equals("2") || roleType.equals("3") || roleType.equals("6")) {
                if (prefs.getInt("order_index_type", 1) == 1) {
                    fragments.add(new NewOrderFragment());
                } else if (prefs.getInt("order_index_type", 1) == 3) { //3:跑腿配置
                    fragments.add(new ErrandFragment());
                } else if (prefs.getInt("order_index_type", 1) == 4) { //4:同城配
                    fragments.add(new TongchengFragment());
                } else if (prefs.getInt("order_index_type", 1) == 5) { //5:c端销售管理看板
                    fragments.add(new COrderManagerFragment());
                } else if (prefs.getInt("order_index_type", 1) == 6) { //6:调度平台
                    fragments.add(new DiaoduFragment());
                } else {
                    fragments.add(new OrderTabFragment());
                }

            } else {
                fragments.add(new OrderTabFragment());
            }
            //店铺信息
            if ("1".equals(roleType)) {
                fragments.add(new ShopNewFragment());
            } else if ("17".equals(roleType)) {
                fragments.add(null);
            } else if (roleType.equals("0") || roleType.equals("2") || roleType.equals("3") || roleType.equals("6")) {
                fragments.add(null);
            } else {
                fragments.add(new ShopFragment());
            }

            // Slot 2: roles 8, 1 and 17 get no page, roles 0, 2, 3 and 6 get MoreFragment3, and
            // every other role gets MoreFragment2.
            if ("8".equals(roleType)) {
                fragments.add(null);
            } else if ("1".equals(roleType) || "17".equals(roleType)) {
                fragments.add(null);
            } else if (roleType.equals("0") || roleType.equals("2") || roleType.equals("3") || roleType.equals("6")) {
                fragments.add(new MoreFragment3());
            } else {
                fragments.add(new MoreFragment2());
            }

            // Slot 3 is empty only for role 1. Slot 4 always holds MineFragment, and slot 5 is
            // empty only for role 8.
            if ("1".equals(roleType)) {
                fragments.add(null);
            } else {
                fragments.add(new StatisticsFragment());
            }

            fragments.add(new MineFragment());
            if ("8".equals(roleType)) {
                fragments.add(null);
            } else {
                fragments.add(new OrderAdvanceFragment());
            }

        }

        fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initView() {
        rootView= View.inflate(this, R.layout.activity_home, null);
        setContentView(rootView);
        ButterKnife.bind(this);
        //底部导航栏图标大小
        if ("8".equals(roleType)) {
            rb_order.setVisibility(View.GONE);
        } else {
            // getCompoundDrawables returns left, top, right, bottom, so index 1 is the top icon.
            // It is set back after setBounds so the new size takes effect.
            Drawable[] drawable1 = rb_order.getCompoundDrawables();
            drawable1[1].setBounds(0, 0, iconWidth, iconHeight);
            rb_order.setCompoundDrawables(null, drawable1[1], null, null);
        }
        //店铺调整
        if (roleType.equals("17")) {
            rb_shop.setVisibility(View.GONE);
        } else if (roleType.equals("0") || roleType.equals("2") || roleType.equals("3") || roleType.equals("6")) {
            rb_shop.setVisibility(View.GONE);
        } else {
            Drawable[] drawable2 = rb_shop.getCompoundDrawables();
            drawable2[1].setBounds(0, 0, iconWidth, iconHeight);
            rb_shop.setCompoundDrawables(null, drawable2[1], null, null);
        }
        //下面导航栏
        if ("8".equals(roleType)) {
            rb_more.setVisibility(View.GONE);
        } else if ("1".equals(roleType) || "17".equals(roleType)) {
            rb_more.setVisibility(View.GONE);
        } else {
            Drawable[] drawable3 = rb_more.getCompoundDrawables();
            drawable3[1].setBounds(0, 0, iconWidth, iconHeight);
            rb_more.setCompoundDrawables(null, drawable3[1], null, null);
            // Roles 0, 2, 3 and 6 give this tab the management label. Other roles keep the more
            // label.
            if (roleType.equals("0") || roleType.equals("2") || roleType.equals("3") || roleType.equals("6")) {
                rb_more.setText("管理");
            } else {
                rb_more.setText("更多");
            }
        }
        //统计调整
        if ("1".equals(roleType)) {
            rbSta.setVisibility(View.GONE);
        } else {
            Drawable[] drawable4 = rbSta.getCompoundDrawables();
            drawable4[1].setBounds(0, 0, iconWidth, iconHeight);
            rbSta.setCompoundDrawables(null, drawable4[1], null, null);
        }


        //我的
        Drawable[] drawable5 = rb_mine.getCompoundDrawables();
        drawable5[1].setBounds(0, 0, iconWidth, iconHeight);
        rb_mine.setCompoundDrawables(null, drawable5[1], null, null);
        /*
        *底部导航按钮监听
         */
        rg_button.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchTab(checkedId);
            }
        });
        // Presets currentFragment so the Back and Home comparisons have a value even if no tab is
        // shown, for example when the order tab is refused for lack of permission.
        selectCurrentFragment();
        if ("8".equals(roleType)) {
            // Role 8 has no order page, so it opens on the shop tab.
            rg_button.check(R.id.rb_shop);
        } else {
            rg_button.check(rbOrderId);
        }
        //判断歇业
        if (prefs.getString("shop_stauts", "0").equals("1")) {
            ll_shop_warning.setVisibility(View.VISIBLE);
        } else {
            ll_shop_warning.setVisibility(View.GONE);
        }
        //地图隐私相关
        TencentLocationManager.setUserAgreePrivacy(true);
        TencentMapInitializer.setAgreePrivacy(true);
        MapsInitializer.updatePrivacyShow(HomeActivity.this, true, true);
        MapsInitializer.updatePrivacyAgree(HomeActivity.this, true);
        //开启权限
        tv_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    ll_per.setVisibility(View.GONE);
                    initSpeech();
                    bindAliasIfReady();
                } else {
                    showPermissionTip();
                    requestPermissions(storagePermissions);
                }
            }
        });
        // isShowPerDF is written true on every start. onResume needs it before the risk check
        // runs.
        BaseApplication.getSharedPrefs().edit().putBoolean("isShowPerDF", true).apply();
        //处理权限
        ll_per.setVisibility(View.VISIBLE);
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            ll_per.setVisibility(View.GONE);
            initSpeech();
            bindAliasIfReady();
        }
        // The version check runs here only when storage is granted. Otherwise it first runs from
        // onRequestPermissionsResult after a full grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            System.out.println("来了几次1");
            checkAppVersion();
        }
        // Ads are always requested. The reply downloads images only when storage is granted.
        requestAds();
    }

    /**
     * 隐藏所有fragment，让指定的fragment显示或添加到activity中
     *
     * @param to
     */
    public void showFragment( BaseFragment to) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (fragment != null) {
                if (fragment.isAdded()) {
                    ft.hide(fragment);
                }
            }
        }
        if (!to.isAdded()) {
            ft.add(R.id.fl_content, to).commit();
        } else {
            ft.show(to).commit();
        }
        fm.executePendingTransactions();
        currentFragment = to;

    }

    /**
     * Shows the order page by calling switchTab directly, so the radio group's checked button
     * stays where it was.
     */
    public void selectOrderTab(boolean isfromMine) {
        switchTab(rbOrderId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        System.out.println("测试哈哈哈1111111`~");
        switch (requestCode) {
            case 10086:
                if (resultCode == RESULT_OK) {
                    installApk(apkFile);
                } else {
                    installUpdate();
                }
                break;
        }
    }

    /**
     * 切换到预订单页
     */
    public void selectOrderListTab() {
        switchTab(ORDER_TAB_ID);
    }

    @Override
    @OnClick({R.id.ll_activity_home_risk_warning, R.id.rl_activity_home_calls_silent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_activity_home_risk_warning:
                if (!riskExpanded) {
                    rlActivityHomeCallsSilent.setVisibility(View.VISIBLE);
                    riskExpanded = true;
                    llActivityHomeRiskWarning.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ivActivityHomeYiChang.setVisibility(View.GONE);
                    ivActivityHomeGengduo.setImageResource(R.mipmap.icon_gengduo2);
                    tvActivityHomeRiskWarningTitle.setText("异常提醒");
                    tvActivityHomeRiskWarningTitle.setTextColor(Color.parseColor("#666666"));
                    viewRiskWarning.setVisibility(View.VISIBLE);
                } else {
                    rlActivityHomeCallsSilent.setVisibility(View.GONE);
                    riskExpanded = false;
                    llActivityHomeRiskWarning.setBackgroundColor(Color.parseColor("#FFE3E3"));
                    ivActivityHomeYiChang.setVisibility(View.VISIBLE);
                    ivActivityHomeGengduo.setImageResource(R.mipmap.icon_gengduo1);
                    tvActivityHomeRiskWarningTitle.setText("异常提醒：来单不响异常");
                    tvActivityHomeRiskWarningTitle.setTextColor(Color.parseColor("#FF2424"));
                    viewRiskWarning.setVisibility(View.GONE);
                }
                break;
            case R.id.rl_activity_home_calls_silent:
                openRiskSettings();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registerReceiver call in initData.
        super.onDestroy();
        unregisterReceiver(homeKeyReceiver);
    }

    @Override
    public boolean onKeyDown(int keyCode,  KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode || KeyEvent.KEYCODE_HOME == keyCode) {
            try {
                if (currentFragment == fragments.get(5)) {
                    selectOrderTab(true);
                } else {
                    if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
                        goHome();
                    } else {
                        moveTaskToBack(true);
                    }
                    prefs.edit().putBoolean("AppIsTop", false).apply();
                }
                return true;
            } catch (Exception e) {
                //如果遇到异常，则执行父类的点击事件
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Handles the system close-dialogs broadcast. The homekey reason mirrors onKeyDown by leaving
     * the advance page or else clearing AppIsTop, and the recentapps reason does nothing. The
     * package-scoped finishHome action finishes this activity, and every exception, including a
     * null action, is swallowed.
     */
    class HomeKeyReceiver extends BroadcastReceiver {
        /**
         * Extra key and reason values that the system close-dialogs broadcast carries.
         */
        final static String REASON_KEY = "reason";
        final static String HOMEKEY_REASON = "homekey";      //点击了home键
        final static String RECENTAPPS_REASON = "recentapps";  //点击了最近按钮

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                    String reason = intent.getStringExtra(REASON_KEY);
                    if (reason != null) {
                        if (reason.equals(HOMEKEY_REASON)) {  //home键
                            if (currentFragment == fragments.get(5)) {
                                selectOrderTab(true);
                            } else {
                                prefs.edit().putBoolean("AppIsTop", false).apply();
                            }
                        } else if (reason.equals(RECENTAPPS_REASON)) { //最近任务键,暂时不处理
                        }
                    }
                } else if (action.equals(getPackageName() + "/finishHome")) {
                    System.out.println("测试退出");
                    finish();
                }
            } catch (Exception e) {

            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                //需要逐个判断权限结果
                if (!allGranted(grantResults)) {
                    showPermissionDialog();
                    permissionGranted = false;
                } else {
                    if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                        permissionTipDialog.dismiss();
                    }
                    initSpeech();
                    bindAliasIfReady();
                    ll_per.setVisibility(View.GONE);
                    if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                        checkAppVersion();
                    }
                }
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Push binding is retried on resume once both permissions are granted and the strip is
        // hidden.
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED && ll_per.getVisibility() == View.GONE) {
            bindAliasIfReady();
        }
        // AppIsTop stays true while this screen is in front. onKeyDown and the Home broadcast set
        // it false.
        prefs.edit().putBoolean("AppIsTop", true).apply();
        // One-time switch: when is_use_gprs_print is false, BLE printing is turned on and the gprs
        // flag is set back to true, so this block does not run again.
        if (!prefs.getBoolean("is_use_gprs_print", true)) {
            prefs.edit().putBoolean("is_use_ble_print", true).apply();
            prefs.edit().putBoolean("is_use_gprs_print", true).apply();
        }

        // Moves the old print_urllink value to print_urllink_ble, sets is_code_ble and empties the
        // old key, but only while the BLE key is still empty. For example, old "abc" with an empty
        // BLE key ends as BLE "abc" and old "".
        if (TextUtils.isEmpty(prefs.getString("print_urllink_ble", "")) && !TextUtils.isEmpty(prefs.getString("print_urllink", ""))) {
            prefs.edit().putString("print_urllink_ble", prefs.getString("print_urllink", "")).apply();
            prefs.edit().putBoolean("is_code_ble", true).apply();
            prefs.edit().putString("print_urllink", "").apply();
        }

        // Applies the same one-way move to the print content, with no extra flag.
        if (TextUtils.isEmpty(prefs.getString("print_content_ble", ""))  && !TextUtils.isEmpty(prefs.getString("print_content", ""))) {
            prefs.edit().putString("print_content_ble", prefs.getString("print_content", "")).apply();
            prefs.edit().putString("print_content", "").apply();
        }

        //生成二维码的图片链接
        generateQrCode("usb");
        generateQrCode("ble");
        generateQrCode("ip");
        clearPendingState();
        // The risk check runs only for roles 1, 2, 6 and 9. It returns early while either
        // permission dialog is on screen, so the risk strip and dialog do not open on top of a
        // permission prompt.
        if (BaseApplication.getSharedPrefs().getBoolean("isShowPerDF", false)) {
            if ("1".equals(roleType) || "2".equals(roleType)  || "6".equals(roleType)  || "9".equals(roleType) ) {
                if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                    return;
                }
                if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                    return;
                }
                refreshRiskStatus();
            }
        }
        System.out.println("测试来了没");
        // A source of addShop switches to the shop tab and is then cleared, so it acts only once.
        String source = prefs.getString("source", "");
        if (!StringUtils.isEmpty(source)) {
            if ("addShop".equals(source)) {
                rg_button.check(R.id.rb_shop);
                prefs.edit().putString("source", "").apply();
            }
        }
        //开启服务
        if ("1".equals(roleType) || "9".equals(roleType) ) {
            try {
                // KitchenService needs ip_list_kitchen to parse as a non-empty IPListInfo list. An
                // empty string stops the check before any parsing.
                if (!TextUtils.isEmpty(prefs.getString("ip_list_kitchen", "")) && ((ArrayList<IPListInfo>) new Gson().fromJson(prefs.getString("ip_list_kitchen", ""), new TypeToken<ArrayList<IPListInfo>>() {
                }.getType())).size() > 0 && !ActivityUtils.isServiceRunning(getApplicationContext(), getString(R.string.lwm_channel_id) + ".service.KitchenService")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(new Intent(HomeActivity.this, KitchenService.class));
                    } else {
                        startService(new Intent(HomeActivity.this, KitchenService.class));
                    }
                }
            } catch (Exception e) {
            }
            try {
                if (prefs.getBoolean("is_use_ip_print", false)) {
                    if (!ActivityUtils.isServiceRunning(getApplicationContext(), getString(R.string.lwm_channel_id) + ".service.CashieringIPService")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(new Intent(HomeActivity.this, CashieringIPService.class));
                        } else {
                            startService(new Intent(HomeActivity.this, CashieringIPService.class));
                        }
                    }
                }
            } catch (Exception e) {

            }
            /*
            *平板开启服务
             */
            try {
                if (prefs.getBoolean("is_use_usb_print", false)) {
                    // The USB printing service also needs ActivityUtils.isPad to report a tablet.
                    if (ActivityUtils.isPad(this) && !ActivityUtils.isServiceRunning(getApplicationContext(), getString(R.string.lwm_channel_id) + ".service.UsbPhoneService")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startForegroundService(new Intent(HomeActivity.this, UsbPhoneService.class));
                        } else {
                            startService(new Intent(HomeActivity.this, UsbPhoneService.class));
                        }
                    }
                }
            } catch (Exception e) {

            }

        }
        //平板开启服务
        if (ActivityUtils.isPad(this) && !ActivityUtils.isServiceRunning(getApplicationContext(), getString(R.string.lwm_channel_id) + ".service.LocationPushService")) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(HomeActivity.this, LocationPushService.class));
                } else {
                    startService(new Intent(HomeActivity.this, LocationPushService.class));
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * Storage and phone-state are requested together. initView, tv_open, onResume and the
     * permission result all require both before speech and push setup.
     */
    protected String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    private boolean permissionGranted = true;

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void clearPendingState() {
    }

    /**
     * Binds push identities only when a username and password are both stored. lastBindTime
     * records each attempt. The cloud account is bound on every call, but the PushManager alias is
     * bound only while the static BaseApplication.homeGtAliasBound is false, so a success persists
     * across activity instances.
     */
    private void bindAliasIfReady() {
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            lastBindTime = System.currentTimeMillis();
            /*
            *阿里云平台
             */
            bindCloudAccount();
            /*
            *个推云平台
             */
            if (!BaseApplication.homeGtAliasBound) {
                bindPush();
            }
        }
    }

    private void showPermissionGuide() {
        if (!BaseApplication.getSharedPrefs().getBoolean("isShowPerDF", false)) {
            View view = UIUtils.inflate(R.layout.dialog_show_per);
            ((TextView) view.findViewById(R.id.tv_info)).setText("请允许" + getString(R.string.app_name) + "使用“存储”和“设备信息或电话”权限");
            view.findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionGuideDialog.dismiss();
                    BaseApplication.getSharedPrefs().edit().putBoolean("isShowPerDF", true).apply();
                    ll_per.setVisibility(View.VISIBLE);
                    if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        checkAppVersion();
                    }
                }
            });
            view.findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    permissionGuideDialog.dismiss();
                    BaseApplication.getSharedPrefs().edit().putBoolean("isShowPerDF", true).apply();
                    initPermissions(true);
                }
            });
            permissionGuideDialog = DialogUtils.centerDialog4(this, view);
            permissionGuideDialog.setCancelable(false);
            permissionGuideDialog.setCanceledOnTouchOutside(false);
            permissionGuideDialog.show();
        } else {
            initPermissions(false);
        }
    }

    private void initPermissions(boolean isShow) {
        if (isShow) {
            ll_per.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!prefs.getBoolean("isAShow", false)) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                            || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        showPermissionTip();
                        requestPermissions(storagePermissions);
                    }
                    prefs.edit().putBoolean("isAShow", true).commit();
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        ll_per.setVisibility(View.GONE);
                        initSpeech();
                        bindAliasIfReady();
                    } else {
                        System.out.println("测试进来没");
                        ll_per.setVisibility(View.VISIBLE);
                    }
                    if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        checkAppVersion();
                    }
                }
            } else {
                initSpeech();
                bindAliasIfReady();
                if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    checkAppVersion();
                }
            }
        } else {
            ll_per.setVisibility(View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    initSpeech();
                    bindAliasIfReady();
                } else {
                    ll_per.setVisibility(View.VISIBLE);
                }
            } else {
                initSpeech();
                bindAliasIfReady();
            }
            if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                checkAppVersion();
            }
        }
    }

    /**
     * Returns false at the first result that is not granted. An empty array gives true.
     */
    private boolean allGranted(int[] grantResults) {
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Non-cancelable dialog. Both buttons show the permission strip again and dismiss the top tip,
     * and the positive button also opens this app's details page.
     */
    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("需要您允许存储和设备信息权限，才能更好地接单。\n\n请点击\"设置\"-\"权限\"-打开所需权限。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ll_per.setVisibility(View.VISIBLE);
                if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                    permissionTipDialog.dismiss();
                }
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ll_per.setVisibility(View.VISIBLE);
                if (permissionTipDialog != null && permissionTipDialog.isShowing()) {
                    permissionTipDialog.dismiss();
                }
                openAppSettings();
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    private boolean isNotificationListenerEnabled() {
        String packageName = getPackageName();
        final String flat = Settings.Secure.getString(getContentResolver(), "enabled_notification_listeners");
        if (flat != null) {
            return flat.contains(packageName);
        }
        return false;
    }

    /**
     * Opens this app's details page. If that throws, a toast asks the user to allow the
     * permissions by hand.
     */
    private void openAppSettings() {
        try {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            UIUtils.showToastSafe("您的手机不支持直接打开应用设置，请手动在设置中允许应用所需权限");
        }
    }

    private void showRiskDialog() {
        BaseApplication.getInstance().setRiskWarning(false);
        View view = UIUtils.inflate(R.layout.dialog_risk_warning);
        if (riskWarningDialog != null) {
            if (riskWarningDialog.isShowing()) {
                riskWarningDialog.dismiss();
            }
            riskWarningDialog = null;
        }
        TextView tvDialogRiskWarningIgnoreBtn = view.findViewById(R.id.tv_dialog_risk_warning_ignore_btn);
        TextView tvDialogRiskWarningGotoSettingBtn = view.findViewById(R.id.tv_dialog_risk_warning_goto_setting_btn);
        TextView tv_dialog_risk_warning_one = view.findViewById(R.id.tv_dialog_risk_warning_one);
        TextView tv_dialog_risk_warning_two = view.findViewById(R.id.tv_dialog_risk_warning_two);
        TextView tv_dialog_risk_warning_three = view.findViewById(R.id.tv_dialog_risk_warning_three);
        TextView tvDialogRiskWarningTitle = view.findViewById(R.id.tv_dialog_risk_warning_title);
        // The title shows riskItemCount, for example 2 for flags 6.
        tvDialogRiskWarningTitle.setText("您有" + riskItemCount + "项来单不响风险需要规避");
        switch (riskFlags) {
            case 1:
                tv_dialog_risk_warning_one.setText("1.需开启新消息通知");
                tv_dialog_risk_warning_two.setVisibility(View.GONE);
                tv_dialog_risk_warning_three.setVisibility(View.GONE);
                break;
            case 2:
                tv_dialog_risk_warning_one.setText("1.需关闭静音，调整音量");
                tv_dialog_risk_warning_two.setVisibility(View.GONE);
                tv_dialog_risk_warning_three.setVisibility(View.GONE);
                break;
            case 3:
                tv_dialog_risk_warning_one.setText("1.需开启新消息通知");
                tv_dialog_risk_warning_two.setText("2.需关闭静音，调整音量");
                tv_dialog_risk_warning_three.setVisibility(View.GONE);
                break;
            case 4:
                tv_dialog_risk_warning_one.setText("1.需关闭低电量模式");
                tv_dialog_risk_warning_two.setVisibility(View.GONE);
                tv_dialog_risk_warning_three.setVisibility(View.GONE);
                break;
            case 5:
                tv_dialog_risk_warning_one.setText("1.需开启新消息通知");
                tv_dialog_risk_warning_two.setText("2.需关闭低电量模式");
                tv_dialog_risk_warning_three.setVisibility(View.GONE);
                break;
            case 6:
                tv_dialog_risk_warning_one.setText("1.需关闭静音，调整音量");
                tv_dialog_risk_warning_two.setText("2.需关闭低电量模式");
                tv_dialog_risk_warning_three.setVisibility(View.GONE);
                break;
            case 7:
                tv_dialog_risk_warning_one.setText("1.需开启新消息通知");
                tv_dialog_risk_warning_two.setText("2.需关闭静音，调整音量");
                tv_dialog_risk_warning_three.setText("3.需关闭低电量模式");
                break;
            default:
                break;

        }
        // Ignore only dismisses. The application flag stays cleared, so the dialog does not return
        // until something sets it again.
        tvDialogRiskWarningIgnoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                riskWarningDialog.dismiss();
            }
        });
        // Go to settings dismisses the dialog and opens the same target as tapping the settings
        // row.
        tvDialogRiskWarningGotoSettingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                riskWarningDialog.dismiss();
                openRiskSettings();
            }
        });
        riskWarningDialog = DialogUtils.centerDialog(this, view);
        riskWarningDialog.setCanceledOnTouchOutside(false);
        riskWarningDialog.show();
    }


    /**
     * Picks a settings screen from riskFlags. Notification alone opens notification settings,
     * volume alone the sound settings and power alone the battery screens. Any combination opens
     * CallsSilentActivity with all three booleans so each can be fixed there. Flags 0 does
     * nothing.
     */
    private void openRiskSettings() {
        switch (riskFlags) {
            case 1:
                openNotificationSettings(this);
                break;

            case 3: // 开启新消息通知   关闭静音
            case 5: // 开启新消息通知，关闭低电量模式
            case 6: // 关闭静音，关闭低电量模式
            case 7: // 开启新消息通知   关闭静音  关闭低电量模式
                Intent intent = new Intent(this, CallsSilentActivity.class);

                intent.putExtra("isNotice", noticeDisabled);  //是否允许通知栏
                intent.putExtra("isSilent", ringerSilent);//静音模式
                intent.putExtra("isPower", powerSaveOn);   //是否开启低电量模式
                startActivity(intent);
                break;
            case 2:
                Intent soundSettingsIntent = new Intent(Settings.ACTION_SOUND_SETTINGS);
                startActivity(soundSettingsIntent);
                break;
            case 4:
                // Below M, the power usage summary opens only if some activity resolves it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent battuerIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                    if (getPackageManager().resolveActivity(battuerIntent, 0) != null) {
                        startActivity(battuerIntent);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    try {
                        // From M the app asks for exemption from battery optimization. The risk
                        // flag is set again first, so the dialog reappears on return if the risk
                        // remains. A missing activity is only logged, while other failures fall
                        // back to the general optimization list and then to the main settings
                        // page.
                        BaseApplication.getInstance().setRiskWarning(true);
                        Intent lowerPowerIntent = new Intent();
                        lowerPowerIntent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                        Uri uri = Uri.parse("package:" + getPackageName());
                        lowerPowerIntent.setData(uri);
                        try {
                            startActivity(lowerPowerIntent);
                        } catch (ActivityNotFoundException e) {
                            MyLogUtils.printf(MyLogUtils.ERROR, "HomeActivity", e.toString());
                        }
                    } catch (Exception e) {
                        try {
                            MyLogUtils.printf(MyLogUtils.ERROR, "HomeActivity", e.toString());
                            Intent lowerPowerIntent = new Intent();
                            lowerPowerIntent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            lowerPowerIntent.setData(uri);
                            startActivity(lowerPowerIntent);
                        } catch (Exception ee) {
                            startActivity(new Intent(Settings.ACTION_SETTINGS));
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent battuerIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                    if (getPackageManager().resolveActivity(battuerIntent, 0) != null) {
                        startActivity(battuerIntent);
                    }
                }
                break;
        }
    }

    /**
     * From O the documented package extra is used. Lollipop to N pass app_package and app_uid
     * instead, and older versions open the app details page. NEW_TASK allows starting from any
     * Context.
     */
    private static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private boolean openNotificationListenerSettings(Context context) {
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) { //普通情况下找不到的时候需要再特殊处理找一次
            try {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ComponentName cn = new ComponentName("com.android.settings", "com.android.settings.Settings$NotificationAccessSettingsActivity");
                intent.setComponent(cn);
                intent.putExtra(":settings:show_fragment", "NotificationAccessSettings");
                context.startActivity(intent);
                return true;
            } catch (Exception e1) {
                e1.printStackTrace();
                return false;
            }
        }
    }

    /**
     * Samples three conditions and repaints the strip. The volume risk means the media stream
     * volume is 0. The notification risk comes from isNotificationEnabled. The power risk means,
     * from M, that the app is not exempt from battery optimization, and on Lollipop that system
     * power-save mode is on. Below Lollipop powerSaveOn keeps its previous value.
     */
    private void refreshRiskStatus() {
        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            ringerSilent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0;
        }
        noticeDisabled = !isNotificationEnabled(this);
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            powerSaveOn = !pm.isIgnoringBatteryOptimizations(this.getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            powerSaveOn = pm.isPowerSaveMode();
        }
        // Flags and count are rebuilt from zero on each call, so a risk the user has fixed
        // disappears on the next resume.
        riskFlags = 0;
        riskItemCount = 0;
        if (noticeDisabled) {
            riskFlags = riskFlags + 1;
            riskItemCount++;
        }
        if (ringerSilent) {
            riskFlags = riskFlags + 2;
            riskItemCount++;
        }
        if (powerSaveOn) {
            riskFlags = riskFlags + 4;
            riskItemCount++;
        }
        // With any risk the strip shows collapsed, with the pink background and red title. With
        // none the strip is hidden, and an expanded settings row is closed too.
        if (riskFlags > 0) {
            rlActivityHomeCallsSilent.setVisibility(View.GONE);
            riskExpanded = false;
            llActivityHomeRiskWarning.setVisibility(View.VISIBLE);
            llActivityHomeRiskWarning.setBackgroundColor(Color.parseColor("#FFE3E3"));
            ivActivityHomeYiChang.setVisibility(View.VISIBLE);
            ivActivityHomeGengduo.setImageResource(R.mipmap.icon_gengduo1);
            tvActivityHomeRiskWarningTitle.setText("异常提醒：来单不响异常");
            tvActivityHomeRiskWarningTitle.setTextColor(Color.parseColor("#FF2424"));
            viewRiskWarning.setVisibility(View.GONE);
        } else {
            llActivityHomeRiskWarning.setVisibility(View.GONE);
            if (riskExpanded) {
                rlActivityHomeCallsSilent.setVisibility(View.GONE);
            }
        }

        // Two or more risks show the count, and a single risk shows its own message. Flags 3, 5, 6
        // and 7 always have at least two bits set, so they are handled by the count branch.
        if (riskItemCount > 1) {
            tvActivityHomeCallsSilentContent.setText("您有" + riskItemCount + "项来单不响风险需要规避");
        } else {
            switch (riskFlags) {
                case 1:
                    tvActivityHomeCallsSilentContent.setText("未开启新消息通知，请开启");
                    break;
                case 2:
                    tvActivityHomeCallsSilentContent.setText("未开启音量，请开启");
                    break;
                case 3:
                    break;
                case 4:
                    tvActivityHomeCallsSilentContent.setText("需关闭低电量模式");
                    break;
                case 5:
                    break;
                case 6:
                    break;
                case 7:
                    break;
            }
        }

        // The dialog opens only while the application-wide risk flag is set, for example by
        // openRiskSettings before the battery request, and at least one risk exists.
        if (BaseApplication.getInstance().isRiskWarning() && riskItemCount > 0 && riskFlags > 0) {
            showRiskDialog();
        }
    }

    /**
     * One delayed retry of the alias bind, posted 1200 ms after a failed attempt. It acts only
     * when a client id exists and sets the admin or employee tag whatever the bind result, and it
     * does not post itself again.
     */
    private Runnable bindAliasRunnable = new Runnable() {
        @Override
        public void run() {
            if (PushManager.getInstance().getClientid(getApplicationContext()) != null) {
                BaseApplication.homeGtAliasBound = PushManager.getInstance().bindAlias(getApplicationContext(), MD5.MD5(username));
                MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gt bindAlias绑定：" + BaseApplication.homeGtAliasBound + "MD5:" + MD5.MD5(username));
                Tag tag = new Tag();
                /*
                 * 区分主账号或子账号
                 * */
                if (prefs.getBoolean("IsMain", true)) {
                    tag.setName("admin");
                } else {
                    tag.setName("employee");
                }
                Tag[] tg = {tag};
                PushManager.getInstance().setTag(getApplicationContext(), tg, System.currentTimeMillis() + "");
            }
        }
    };

    /**
     * Needs a PushManager client id. Without one nothing is bound, the static flag stays false,
     * and the next bindAliasIfReady call tries again. The alias is MD5.MD5(username), and on
     * success one tag is set, admin when IsMain (default true) or else employee, with the current
     * time in ms as the serial.
     */
    private void bindPush() {
        if (PushManager.getInstance().getClientid(getApplicationContext()) != null) {
            BaseApplication.homeGtAliasBound = PushManager.getInstance().bindAlias(getApplicationContext(), MD5.MD5(username));
            MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "gt bindAlias绑定：" + BaseApplication.homeGtAliasBound + "MD5:" + MD5.MD5(username));
            if (!BaseApplication.homeGtAliasBound) {
                handler.postDelayed(bindAliasRunnable, 1200);
            } else {
                Tag tag = new Tag();
            /*
             * 区分主账号或子账号
             * */
                if (prefs.getBoolean("IsMain", true)) {
                    tag.setName("admin");
                } else {
                    tag.setName("employee");
                }
                Tag[] tg = {tag};
                PushManager.getInstance().setTag(getApplicationContext(), tg, System.currentTimeMillis() + "");
            }
        } else {
            System.out.println("测试获取id错误");
        }
    }

    private long lastBindTime = 0;

    /*
    *绑定阿里云id
     */
    private void bindCloudAccount() {
        // Binds the cloud push account to MD5.MD5(username). Only after that succeeds is the admin
        // or employee tag bound with target type 2. Failures of either step are only logged, and
        // the next bindAliasIfReady call binds again.
        PushServiceFactory.getCloudPushService().bindAccount(MD5.MD5(username), new CommonCallback() {
                    @Override
                    public void onSuccess(String s) {
                        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "ali bindAccount绑定成功：" + s + PushServiceFactory.getCloudPushService().getDeviceId());
                        /*
                         * 区分主账号或子账号
                         * */
                        String identity = "employee";
                        if (prefs.getBoolean("IsMain", true)) {
                            identity = "admin";
                        }
                        PushServiceFactory.getCloudPushService().bindTag(2, new String[]{identity}, "", new CommonCallback() {
                            @Override
                            public void onSuccess(String s) {
                                MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "ali bindTag绑定成功：" + s);
                            }

                            @Override
                            public void onFailed(String s, String s1) {
                                MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "ali bindTag绑定失败：" + "errorcode:" + s + "\n" + "errormsg:" + s1);
                            }
                        });
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        MyLogUtils.printf(MyLogUtils.DEBUG, "NotificationPush", "ali bindAccount绑定失败：" + "errorcode:" + s + "\n" + "errormsg:" + s1);
                    }
                }
        );
    }

    /**
     * Non-cancelable dialog showing newest_version and the tips. Upgrade downloads at once when
     * storage is granted and otherwise only requests storage. Later exits the app when
     * updateRequired is true and otherwise just dismisses.
     */
    private void showUpdateDialog(final VersoinUpDateInfo.VersionInfo data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeActivity.this);
        builder.setTitle("发现新版本");
        builder.setMessage("最新版本：" + data.newest_version
                + "\n" + "\n" + data.tips);
        builder.setIcon(R.mipmap.notify);
        builder.setCancelable(false);
        builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(HomeActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            STORAGE_REQUEST_CODE);
                } else {
                    downloadApk(data);
                }

            }
        });
        builder.setNegativeButton("稍后再说", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (updateRequired) {
                    exitApp();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Removes the dots and reads the rest as one integer, so 3.2.1 becomes 321 and
     * isVersionLower("3.2.1", "3.3.0") is 321 < 330, true. A part that is not numeric throws
     * NumberFormatException.
     */
    private boolean isVersionLower(String firstVersion, String secondVersion) {

        int version1 = Integer.parseInt(firstVersion.replace(".", ""));
        int version2 = Integer.parseInt(secondVersion.replace(".", ""));
        return version1 < version2;
    }

    /**
     * 检查获取新版本
     */
    private void checkAppVersion() {
        System.out.println("来了几次");
        HashMap<String, String> map = new HashMap<>();
        map.put("username", username);
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getandroidversionUrl, requestCallback, VERSION_MARK, this);
    }

    /**
     * 查询灰度升级
     */
    private void checkGrayUpgrade() {
        HashMap<String, String> map = NormalRequest.grayRequest(username, "2");
        OkhttpUtils.getInstance().excuteOnUiThread3(10, map, HttpUrl.GRAY_UPGRADE, requestCallback, GRAY_MARK, this);
    }

    /**
     * 下载apk并安装
     *
     * @param data
     */
    private void downloadApk(final VersoinUpDateInfo.VersionInfo data) {
        progressDialog = new android.app.ProgressDialog(HomeActivity.this);  //进度条，在下载的时候实时更新进度，提高用户友好度
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("下载中");
        progressDialog.setMessage("正在下载更新文件...");
        String updatePath = FileUtils.getUpdateFilePath(this, FileUtils.getFileName(data.url));
        System.out.println("测试下载地址：" + updatePath);
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(3600, TimeUnit.SECONDS)
                .build();
        final String url;
        // Below Lollipop the https scheme is replaced with http, and data.url is overwritten with
        // the result.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            url = data.url.replace("https:", "http:");
        } else {
            url = data.url;
        }
        data.url = url;
        MyLogUtils.printf(MyLogUtils.DEBUG, "dow", url);
        // removeHeader followed by addHeader leaves one User-Agent header, the value from
        // OkhttpUtils.getUserAgent.
        Request request = new Request.Builder().removeHeader("User-Agent").addHeader("User-Agent", OkhttpUtils.getUserAgent()).url(data.url).build();
        progressDialog.show();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                progressDialog.dismiss();
                UIUtils.showToastSafe("下载失败！请重试");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // OkHttp reports contentLength as -1 when the response declares no length.
                final long total = response.body().contentLength();
                try {
                    is = response.body().byteStream();
                    apkFile = new File(updatePath);
                    fos = new FileOutputStream(apkFile);
                    long sum = 0;
                    // Each read of up to 2048 bytes is written, and then one update with the
                    // running byte sum is posted. apkFile is assigned before the loop, so
                    // installUpdate and onActivityResult see the file path.
                    while ((len = is.read(buf)) != -1) {
                        sum += len;
                        fos.write(buf, 0, len);
                        final long finalSum = sum;
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.setMax((int) total);
                                progressDialog.setProgress((int) (finalSum * 1.0));
                            }
                        });
                    }
                    fos.flush();
                    String[] command = {"chmod", "777", apkFile.getPath()};
                    ProcessBuilder builder = new ProcessBuilder(command);
                    try {
                        builder.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // 下载完成
                } catch (IOException e) {
                    progressDialog.dismiss();
                    UIUtils.showToastSafe("下载失败！请重试");
                    return;
                } finally {
                    try {
                        if (is != null)
                            is.close();

                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();

                    } catch (IOException e) {
                    }
                }
                // installUpdate still runs on the worker thread. If it installs, installApk kills
                // the process, so the dismiss below runs only when the install is deferred or
                // reports an error.
                installUpdate();
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Installs apkFile in stages. Missing storage permission is requested first. From O, if the
     * app may not request package installs, BaseApplication.isRequestingUpdatePermission is set
     * and the main handler is asked to show the unknown-sources dialog. Otherwise the file is
     * installed at once.
     */
    private void installUpdate() {
        if (ContextCompat.checkSelfPermission(HomeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            BaseApplication.isRequestingUpdatePermission = true;
            ActivityCompat.requestPermissions(HomeActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    STORAGE_REQUEST_CODE);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    //请求安装未知应用来源的权限
                    BaseApplication.isRequestingUpdatePermission = true;
                    handler.sendEmptyMessage(5);
                } else {
                    installApk(apkFile);
                }
            } else {
                installApk(apkFile);
            }
        }

    }

    /**
     * Cancel finishes this activity. Settings opens the unknown-sources page for this package, and
     * the answer returns through onActivityResult with code 10086.
     */
    private void showInstallPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("安装应用需要打开未知来源权限，请去设置中开启权限。");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //注意这个是8.0新API
                    Uri packageURI = Uri.parse("package:" + getPackageName());
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
                    startActivityForResult(intent, 10086);
                }
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Requests only the permissions that getDeniedPermissions reports, under
     * PERMISSION_REQUEST_CODE. When none are reported no request is made, so no result callback
     * follows.
     */
    private void requestPermissions(String... permissions) {
        List<String> deniedPermission = getDeniedPermissions(permissions);
        if (deniedPermission != null && deniedPermission.size() > 0) {
            ActivityCompat.requestPermissions(this, deniedPermission.toArray(new String[deniedPermission.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * A permission counts as denied when it is not granted, or when the platform says a rationale
     * should be shown.
     */
    private List<String> getDeniedPermissions(String[] permissions) {
        List<String> deniedPermissionList = new ArrayList<>();
        for (String permission : permissions) {
            int granted = ContextCompat.checkSelfPermission(this, permission);
            if (granted != PackageManager.PERMISSION_GRANTED || ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                deniedPermissionList.add(permission);
            }
        }
        return deniedPermissionList;
    }

    /**
     * Non-cancelable tip shown at the top while the system permission prompt is open. It is
     * dismissed after a full grant or by either button of showPermissionDialog.
     */
    private void showPermissionTip() {
        View view = UIUtils.inflate(R.layout.layout_show_tips);
        ((TextView) view.findViewById(R.id.tv_info)).setText("请允许" + getString(R.string.app_name) + "使用“存储”和“设备信息或电话”权限");
        permissionTipDialog = DialogUtils.topDialog(this, view);
        permissionTipDialog.setCancelable(false);
        permissionTipDialog.setCanceledOnTouchOutside(false);
        permissionTipDialog.show();
    }

    /**
     * Returns the installed versionName, or null if the package lookup fails.
     */
    private String getVersionName() {
        String localVersion = null;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return localVersion;
    }

    /**
     * Requests the ad settings with an empty parameter map. The reply is handled under AD_MARK.
     */
    private void requestAds() {
        HashMap<String, String> map = new HashMap<>();
        OkhttpUtils.getInstance().excuteOnUiThread(10, map, HttpUrl.getAdUrl, requestCallback, AD_MARK, this);
    }

    /**
     * 下载大图片路径
     *
     * @param url
     */
    private void downloadBigAd(final String url) {
        // Runs on its own thread because execute blocks. The image is decoded and saved under the
        // name bigad, and only then is bigadurl recorded, so an IOException leaves the old URL and
        // the next ad reply downloads again.
        new Thread() {
            @Override
            public void run() {
                super.run();
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).build();
                try {
                    Response response = client.newCall(request).execute();
                    InputStream is = response.body().byteStream();
                    Bitmap bm = BitmapFactory.decodeStream(is);
                    FileUtils.saveBitmap(bm, "bigad", HomeActivity.this);
                    System.out.println("测试环境2");
                    prefs.edit().putString("bigadurl", url).apply();
                } catch (IOException e) {
                    System.out.println("测试环境" + e.toString());
                }
            }
        }.start();
    }

    /**
     * 下载小广告图片
     *
     * @param url
     */
    private void downloadSmallAd(final String url) {
        // Same flow as the big image, saved as smallad and recorded in smalladurl only after
        // saving. Errors are swallowed without logging.
        new Thread() {
            @Override
            public void run() {
                super.run();
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder().url(url).build();
                try {
                    Response response = client.newCall(request).execute();
                    InputStream is = response.body().byteStream();
                    Bitmap bm = BitmapFactory.decodeStream(is);
                    FileUtils.saveBitmap(bm, "smallad", HomeActivity.this);
                    prefs.edit().putString("smalladurl", url).apply();
                } catch (IOException e) {
                }
            }
        }.start();
    }

    /**
     * 生成打印二维码图片
     *
     * @param type
     */
    private void generateQrCode(final String type) {
        // Only types with a stored print link get an image. The path is getSDPATH plus type plus
        // _QR.JPEG, for example ble_QR.JPEG. The image is created only if that file is missing, on
        // a background thread at 300 by 300 pixels, and on success the link is copied to
        // print_urllink_local_<type>.
        if (!TextUtils.isEmpty(prefs.getString("print_urllink_" + type, ""))) {
            System.out.println("测试生成二维码图片：" + QRFileUtils.getSDPATH(this) + type + "_QR.JPEG");
            File file = new File(QRFileUtils.getSDPATH(this) + type + "_QR.JPEG");
            QRFileUtils.deleteDir();
            if (!file.exists()) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        if (QRCodeUtil.createQRImage2(prefs.getString("print_urllink_" + type, ""), 300, 300, null,
                                QRFileUtils.getSDPATH(HomeActivity.this) + type + "_QR.JPEG")) {
                            prefs.edit().putString("print_urllink_local_" + type, prefs.getString("print_urllink_" + type, "")).apply();
                        }
                    }
                }.start();
            }
        }
    }

    /**
     * Calls SpeechUtil.getInstance with the application context on a background thread, keeping
     * its setup off the main thread.
     */
    private void initSpeech() {
        //平台初始化
        new Thread() {
            @Override
            public void run() {
                SpeechUtil.getInstance(getApplicationContext());
            }
        }.start();
    }

    /**
     * 根据选中的按钮显示对应的fragment
     *
     * @param checkedId
     */
    private void switchTab(int checkedId) {
        // Maps a checked id to a slot after checking the matching stored permission flag
        // (is_order, is_shop or is_statistics). A value of "false" shows a toast and returns, so
        // the page stays as it was. The chosen fragment's refresh hook runs before showFragment
        // makes it visible.
        BaseFragment e = null;
        switch (checkedId) {
            case rbOrderId:
                if ("false".equals(prefs.getString("is_order", "true"))) {
                    UIUtils.showToastSafe("您没有查看订单的权限");
                    return;
                }
                e = fragments.get(0);
                // For roles 0, 2, 3 and 6, slot 0 can hold any of five types, so each type is
                // tested. Every other role except 8 holds OrderTabFragment here, so the cast below
                // matches the slot.
                if (roleType.equals("0") || roleType.equals("2") || roleType.equals("3") || roleType.equals("6")) {
                    if (e instanceof OrderTabFragment) {
                        ((OrderTabFragment) e).refreshCurrentTab();
                    }
                    if (e instanceof TongchengFragment) {
                        ((TongchengFragment) e).refreshCurrentFragment();
                    }
                    if (e instanceof DiaoduFragment) {
                        ((DiaoduFragment) e).onTabSelected();
                    }
                    if (e instanceof ErrandFragment) {
                        ((ErrandFragment) e).refreshCurrentPage();
                    }
                    if (e instanceof COrderManagerFragment) {
                        ((COrderManagerFragment) e).onTabSelected();
                    }
                } else {
                    ((OrderTabFragment) e).refreshCurrentTab();
                }
                break;
            case rbShopId:
                if ("false".equals(prefs.getString("is_shop", "true"))) {
                    UIUtils.showToastSafe("您没有查看店铺的权限");
                    return;
                }
                // Slot 1 holds ShopNewFragment only for role 1, and only that type gets the load
                // call.
                e = fragments.get(1);
                if (e instanceof ShopNewFragment) {
                    ((ShopNewFragment) e).loadShopInfoIfReady();
                }
                break;
            case ORDER_TAB_ID:
                if ("false".equals(prefs.getString("is_order", "true"))) {
                    UIUtils.showToastSafe("您没有查看订单的权限");
                    return;
                }
                e = fragments.get(5);
                break;
            case rbMineId:
                // Slot 4 is MineFragment for every role, so this cast always matches.
                e = fragments.get(4);
                ((MineFragment) e).refreshData();
                break;
            case rbMoreId:
                // Slot 2 holds MoreFragment2 or MoreFragment3 depending on the role, or null for
                // roles whose more tab is hidden.
                e = fragments.get(2);
                if (e instanceof MoreFragment) {
                    ((MoreFragment) e).onTabSelected();
                }
                if (e instanceof MoreFragment2) {
                    ((MoreFragment2) e).onTabSelected();
                }
                if (e instanceof MoreFragment3) {
                    ((MoreFragment3) e).onTabSelected();
                }
                break;
            case rbStaId:
                if ("false".equals(prefs.getString("is_statistics", "true"))) {
                    UIUtils.showToastSafe("您没有查看统计的权限");
                    return;
                }
                // Slot 3 is null only for role 1, whose statistics tab is hidden.
                e = fragments.get(3);
                if (e instanceof StatisticsFragment) {
                    ((StatisticsFragment) e).reload();
                }
                break;
        }
        showFragment(e);
    }

    /**
     * 选择当前页
     */
    private void selectCurrentFragment() {
        // Role 8 starts on the shop slot, and every other role on the order slot, matching the tab
        // that initView checks.
        if ("8".equals(roleType)) {
            currentFragment = fragments.get(1);
        } else {
            currentFragment = fragments.get(0);
        }
    }

    /**
     * 安装apk
     *
     * @param apkFile
     */
    private void installApk(File apkFile) {
        // From N the file is exposed through FileProvider with the authority from
        // less_provider_file_authorities, and read access is granted on the intent. Older versions
        // use a plain file URI. Read and write access are also granted to each package that
        // resolves the install intent. After the installer starts, the app kills its own process.
        if (apkFile != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Uri contentUri = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentUri = FileProvider.getUriForFile(this, getString(R.string.less_provider_file_authorities), apkFile);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                contentUri = Uri.fromFile(apkFile);
            }
            if (contentUri != null) {
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                for (ResolveInfo resolveInfo : resInfoList) {
                    grantUriPermission(resolveInfo.activityInfo.packageName, contentUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
            } else {
                UIUtils.showToastSafe("出错了");
            }
        } else {
            UIUtils.showToastSafe("出错了");
        }

    }

    /**
     * Launches the home screen, leaving this task and activity alive in the background.
     */
    private void goHome() {
        Intent intentHome = new Intent(Intent.ACTION_MAIN);
        intentHome.addCategory(Intent.CATEGORY_HOME);
        startActivity(intentHome);
    }

    private void startOrderMusic(Context context, String action) {
        Intent intent = new Intent(context, OrderMusicService.class);
        intent.setAction(action);
        try {
            context.startService(intent);
        } catch (Exception e) {
            MyLogUtils.printf(MyLogUtils.ERROR, "NotificationPush", "startService OrderMusicService error");
        }
    }

    /**
     * 判断应用程序通知权限是否打开
     *
     * @param context
     * @return
     */
    public static boolean isNotificationEnabled(Context context) {

        // From O the channel id is the decimal text of the hashCode of the lwm_channel_id string.
        // A missing channel counts as enabled and importance NONE as disabled. Otherwise the
        // answer comes from NotificationManager's internal service through reflection, and any
        // reflection failure is read as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "" + context.getString(R.string.lwm_channel_id).hashCode();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);
            if (channel != null) {
                if (channel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                    return false;
                }
                try {
                    ApplicationInfo applicationInfo = context.getApplicationInfo();
                    String pkg = context.getApplicationContext().getPackageName();
                    int uid = applicationInfo.uid;
                    NotificationManager noManager = (NotificationManager) context.getSystemService((Context.NOTIFICATION_SERVICE));
                    Method getService = noManager.getClass().getDeclaredMethod("getService");
                    getService.setAccessible(true);
                    Object iNoMgr = getService.invoke(noManager);
                    Method areNotificationsEnabled = iNoMgr.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
                    areNotificationsEnabled.setAccessible(true);
                    return (boolean) areNotificationsEnabled.invoke(iNoMgr, pkg, uid);
                } catch (Exception e) {
                    return true;
                }
            } else {
                return true;
            }
        } else {
            // Below O, the hidden OP_POST_NOTIFICATION code is read and checkOpNoThrow is called
            // through reflection. MODE_ALLOWED means enabled, and any reflection failure leads to
            // the final false.
            AppOpsManager mAppOps = ((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE));
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // OP_POST_NOTIFICATION is a static field, so the argument passed to get is
                // ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
