/*
 * Hosts the group-buy home screen: four fragment tabs plus a scan tab that starts voucher
 * verification instead of changing page. initData loads the stored credentials and builds the
 * fragments in tab order. initView shows tab 0 and requests the user info. All requests share
 * callBack and are told apart by mark: a scan reply opens GroupScanActivity, and a user-info reply
 * is stored in userInfo and posted on EventBus. switchTab keeps one fragment visible by hiding the
 * previous one and adding or showing the next.
 */
package com.velnora.lewaimai.shop.function.groupbuy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.velnora.lewaimai.shop.LoginActivity;
import com.velnora.lewaimai.shop.base.BaseActivity;
import com.velnora.lewaimai.shop.base.BaseApplication;
import com.velnora.lewaimai.shop.base.BaseCallBack;
import com.velnora.lewaimai.shop.base.BaseFragment;
import com.velnora.lewaimai.shop.bean.NormalRequest;
import com.velnora.lewaimai.shop.bean.groupbuy.GetGroupScanResponse;
import com.velnora.lewaimai.shop.bean.groupbuy.NormalDateRequest;
import com.velnora.lewaimai.shop.bean.qucan.UserInfoEvent;
import com.velnora.lewaimai.shop.bean.user.UserInfoResponse;
import com.velnora.lewaimai.shop.databinding.ActivityGroupBuyBinding;
import com.velnora.lewaimai.shop.function.communitybuy.CMineFragment;
import com.velnora.lewaimai.shop.http.HttpUrl;
import com.velnora.lewaimai.shop.util.UIUtils;
import com.velnora.lewaimai.shop.util.ZXing.activity.CaptureActivity2;
import com.velnora.lewaimai.shop.util.networkutils.OkhttpUtils;
import com.velnora.lewaimai.shop.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 到店团购首页：group-buy accounts (role_type 14 and 15) land here from login. Tabs: orders,
 * shop, scan (verify a voucher by scanning or by typing its code), statistics and mine.
 */
public class GroupBuyActivity extends BaseActivity {

    /**
     * Request code for the QR scanner started from chooseHexiao and checked in onActivityResult.
     */
    private static final int REQUEST_SCAN = 0;
    private static final int MARK_SCAN = 1;
    private static final int MARK_USER_INFO = 2;

    private ActivityGroupBuyBinding binding;
    /**
     * Ordered 0 orders, 1 shop, 2 statistics, 3 mine. switchTab indexes this list directly, and
     * the scan tab has no entry here.
     */
    private final List<BaseFragment> fragments = new ArrayList<>();
    private BaseFragment currentFragment;
    private SharedPreferences prefs;
    private String username, password;
    public UserInfoResponse userInfo;

    private final BaseCallBack callBack = new BaseCallBack() {
        @Override
        public void requestSuccess(JSONObject jsonObj, int mark) {
            Gson gson = new Gson();
            switch (mark) {
                case MARK_SCAN:
                    // Only the data part is passed on, turned back into JSON as the "data" extra.
                    GetGroupScanResponse scanResponse = gson.fromJson(jsonObj.toString(), GetGroupScanResponse.class);
                    Intent intent = new Intent(GroupBuyActivity.this, GroupScanActivity.class);
                    intent.putExtra("data", gson.toJson(scanResponse.data));
                    startActivity(intent);
                    break;
                case MARK_USER_INFO:
                    userInfo = gson.fromJson(jsonObj.toString(), UserInfoResponse.class);
                    // The user info is broadcast on the default EventBus for any subscriber, as
                    // well as kept in userInfo.
                    EventBus.getDefault().post(new UserInfoEvent(userInfo));
                    break;
            }
        }

        @Override
        public void requestFailed(JSONObject jsonObj, int mark) {
            // Every failure goes through the account-freeze handling first. Only scan failures
            // show a toast, and it falls back to the fixed text when errmsg is missing.
            ActivityUtils.processingAccountFreeze(GroupBuyActivity.this, jsonObj);
            if (mark == MARK_SCAN) {
                UIUtils.showToastSafe(jsonObj.optString("errmsg", "核销码无效"));
            }
        }

        @Override
        public void requstJsonError(Object string, int mark, Exception e) {
        }

        @Override
        public void requestPassWordError(int mark) {
            startActivity(new Intent(GroupBuyActivity.this, LoginActivity.class));
        }

        @Override
        public void onRequestError(Call call, int mark, Exception e) {
        }
    };

    @Override
    public void initData() {
        prefs = BaseApplication.getSharedPrefs();
        username = prefs.getString("username", "");
        password = prefs.getString("password", "");
        // Cleared first so a repeated initData does not add a second set of fragments.
        fragments.clear();
        fragments.add(new GroupOrderFragment());
        fragments.add(new GroupShopFragment());
        fragments.add(new GroupStaFragment());
        fragments.add(new CMineFragment());
    }

    @Override
    public void initView() {
        binding = ActivityGroupBuyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.orderTab.setOnClickListener(this);
        binding.shopTab.setOnClickListener(this);
        binding.scanTab.setOnClickListener(this);
        binding.statTab.setOnClickListener(this);
        binding.mineTab.setOnClickListener(this);
        switchTab(0);
        requestUserInfo();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.orderTab) {
            switchTab(0);
        } else if (v == binding.shopTab) {
            switchTab(1);
        } else if (v == binding.statTab) {
            switchTab(2);
        } else if (v == binding.mineTab) {
            switchTab(3);
        } else if (v == binding.scanTab) {
            // The scan tab only opens the chooser. Tab selection and the visible fragment stay as
            // they were.
            chooseHexiao();
        }
    }

    /**
     * 核销：scan the voucher's QR code, or type its code by hand.
     */
    private void chooseHexiao() {
        new AlertDialog.Builder(this)
                .setItems(new String[]{"扫码核销", "手动核销"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 scans a code and returns it to onActivityResult. Item 1 opens
                        // manual entry, which handles its own result.
                        if (which == 0) {
                            startActivityForResult(new Intent(GroupBuyActivity.this, CaptureActivity2.class), REQUEST_SCAN);
                        } else {
                            startActivity(new Intent(GroupBuyActivity.this, GroupHexiaoActivity.class));
                        }
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, missing data or an empty "result" sends no request.
        if (requestCode == REQUEST_SCAN && resultCode == RESULT_OK && data != null) {
            String code = data.getStringExtra("result");
            if (!TextUtils.isEmpty(code)) {
                HashMap<String, String> params = NormalDateRequest.NormalCodeRequest(username, password, HttpUrl.group_order_scan, code);
                OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.group_order_scan, callBack, MARK_SCAN, this);
            }
        }
    }

    private void requestUserInfo() {
        HashMap<String, String> params = NormalRequest.NormalRequest(username, password, HttpUrl.getuserinfoUrl);
        OkhttpUtils.getInstance().excuteOnUiThread(10, params, HttpUrl.getuserinfoUrl, callBack, MARK_USER_INFO, this);
    }

    private void switchTab(int index) {
        // These arrays leave out the scan tab, so index i matches fragments.get(i).
        View[] tabs = {binding.orderTab, binding.shopTab, binding.statTab, binding.mineTab};
        android.widget.TextView[] labels = {binding.orderLabel, binding.shopLabel, binding.statLabel, binding.mineLabel};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            // The first color marks the chosen tab's label and the second marks all the others.
            labels[i].setTextColor(i == index ? 0xff4caf50 : 0xff999999);
        }
        BaseFragment to = fragments.get(index);
        // Choosing the tab already shown skips the transaction. Hiding rather than removing keeps
        // each fragment's state between visits.
        if (currentFragment != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            if (!to.isAdded()) {
                transaction.add(binding.contentFrame.getId(), to);
            } else {
                transaction.show(to);
            }
            transaction.commit();
            currentFragment = to;
        }
        // commit() runs later, so on the first visit to statistics isAdded() is still false and
        // refreshData is skipped. CMineFragment.refresh is called on every visit, the first one
        // included.
        if (to instanceof GroupStaFragment && to.isAdded()) {
            ((GroupStaFragment) to).refreshData();
        } else if (to instanceof CMineFragment) {
            ((CMineFragment) to).refresh();
        }
    }
}
